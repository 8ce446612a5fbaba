/*
 * Holds archived story items and paging fields; max_id is untyped (Any?).
 */
package com.pritador.instalib.models

data class StoryArchiveResponseModel(
    var items: List<StoryArchiveItemModel>?,
    var max_id: Any?,
    var more_available: Boolean?,
    var num_results: Int?,
    var status: String?
)
