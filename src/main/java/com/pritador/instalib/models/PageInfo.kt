/*
 * Carries an end cursor string and a has-next-page flag, both nullable.
 */
package com.pritador.instalib.models

data class PageInfo(
    var end_cursor: String?,
    var has_next_page: Boolean?
)
