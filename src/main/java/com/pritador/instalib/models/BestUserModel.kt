/*
 * Data holder for one user entry with name, profile picture, privacy, verification, bestie and
 * friendship fields; every property is nullable and mutable.
 */
package com.pritador.instalib.models

data class BestUserModel(
        var friendship_status: FriendshipStatus?,
        var full_name: String?,
        var has_anonymous_profile_picture: Boolean?,
        var is_bestie: Boolean?,
        var is_private: Boolean?,
        var is_verified: Boolean?,
        var latest_reel_media: Long?,
        var pk: Long?,
        var profile_pic_id: String?,
        var profile_pic_url: String?,
        var username: String?
)
