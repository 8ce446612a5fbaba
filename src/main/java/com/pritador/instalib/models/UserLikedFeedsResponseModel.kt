/*
 * Holds one page of liked Item entries with paging flags; every field is a nullable var.
 */
package com.pritador.instalib.models

data class UserLikedFeedsResponseModel(
    var auto_load_more_enabled: Boolean?,
    var items: List<Item>?,
    var more_available: Boolean?,
    var next_max_id: String?,
    var num_results: Int?,
    var status: String?
)
