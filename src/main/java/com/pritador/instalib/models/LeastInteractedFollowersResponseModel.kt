package com.pritador.instalib.models

/**
 * Answer of friendships/smart_groups/most_seen_in_feed; nothing reads its fields yet.
 */
data class LeastInteractedFollowersResponseModel(
    var next_max_id: String?,
    var status: String?,
    var users: List<UserShort>?
)
