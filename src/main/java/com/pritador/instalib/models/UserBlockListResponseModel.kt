/*
 * Holds a block-list response; all four fields, and blocked_list's entries, are nullable.
 */
package com.pritador.instalib.models

data class UserBlockListResponseModel(
    var blocked_list: List<Blocked?>?,
    var page_size: Int?,
    var status: String?,
    var next_max_id: String?
)
