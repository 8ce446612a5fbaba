package com.pritador.instalib.models.queryhashmodels

/**
 * A node of the following list (edge_follow).
 * id is a Long here, while the other node classes in this package hold id as a String.
 */
data class FollowingNode(
    var followed_by_viewer: Boolean?,
    var full_name: String?,
    var id: Long?,
    var is_private: Boolean?,
    var is_verified: Boolean?,
    var profile_pic_url: String?,
    var reel: Reel?,
    var requested_by_viewer: Boolean?,
    var username: String?
)
