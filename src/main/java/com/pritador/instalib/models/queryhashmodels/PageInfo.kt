/*
 * Pagination state: an end cursor string and a has-next-page flag.
 */
package com.pritador.instalib.models.queryhashmodels

data class PageInfo(
    var end_cursor: String?,
    var has_next_page: Boolean?
)
