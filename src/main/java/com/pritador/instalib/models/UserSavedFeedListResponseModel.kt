/*
 * Holds saved feed items and paging flags, with no next_max_id field unlike the liked and media
 * page models.
 */
package com.pritador.instalib.models

data class UserSavedFeedListResponseModel(
    var auto_load_more_enabled: Boolean?,
    var items: List<SavedFeedItem>?,
    var more_available: Boolean?,
    var num_results: Int?,
    var status: String?
)
