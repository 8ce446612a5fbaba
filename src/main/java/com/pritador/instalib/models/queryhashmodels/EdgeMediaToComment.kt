/*
 * Groups a nullable count, a MediaCommentEdge list and PageInfo paging data.
 */
package com.pritador.instalib.models.queryhashmodels

data class EdgeMediaToComment (

        var count: Int?,
        var edges: List<MediaCommentEdge>?,
        var page_info: PageInfo?
)
