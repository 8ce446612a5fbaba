/*
 * Groups a count, a list of EdgeTaggedUser wrappers and the paging info, and each of the three may
 * be null.
 */
package com.pritador.instalib.models

data class EdgeUserToPhotosOfYou(
        var count: Int?,
        var edges: List<EdgeTaggedUser>?,
        var page_info: PageInfo?
)
