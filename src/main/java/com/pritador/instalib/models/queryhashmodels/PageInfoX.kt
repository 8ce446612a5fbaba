package com.pritador.instalib.models.queryhashmodels

/**
 * Same fields as PageInfo, but data class equality is per class, so the two never compare equal.
 */
data class PageInfoX(
    var end_cursor: String?,
    var has_next_page: Boolean?
)
