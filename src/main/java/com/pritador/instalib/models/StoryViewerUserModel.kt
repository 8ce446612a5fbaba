/*
 * Holds a story viewer's profile and friendship status; every field is a nullable var.
 */
package com.pritador.instalib.models

/**
 * The latest reel media fields and pk use Long, so values beyond the Int range fit.
 */
data class StoryViewerUserModel(
    var friendship_status: FriendshipStatus?,
    var full_name: String?,
    var is_private: Boolean?,
    var is_verified: Boolean?,
    var latest_besties_reel_media: Long?,
    var latest_reel_media: Long?,
    var pk: Long?,
    var profile_pic_id: String?,
    var profile_pic_url: String?,
    var username: String?
)
