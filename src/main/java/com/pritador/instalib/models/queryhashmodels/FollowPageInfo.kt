package com.pritador.instalib.models.queryhashmodels

/**
 * The following list's page_info.
 * Same fields as PageInfo, but data class equality is per class, so the two never compare equal.
 */
data class FollowPageInfo(
    var end_cursor: String?,
    var has_next_page: Boolean?
)
