/*
 * Holds a nullable count, a list of ParentCommentEdge items and a PageInfo, and any of the three
 * may be null.
 */
package com.pritador.instalib.models.queryhashmodels

data class EdgeMediaToParentComment(
    var count: Int?,
    var edges : List<ParentCommentEdge>?,
    var page_info : PageInfo?
)
