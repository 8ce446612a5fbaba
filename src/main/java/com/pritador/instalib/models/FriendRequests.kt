/*
 * Holds a profile id and image, a request count with its overflow flag, and sub text.
 */
package com.pritador.instalib.models

data class FriendRequests(
        var profile_id: String?,
        var profile_image: String?,
        var request_count: Int?,
        var request_count_overflow: Boolean?,
        var sub_text: String?
)
