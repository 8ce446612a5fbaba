package com.pritador.instalib.models.queryhashmodels

/**
 * This has the same count, edges and page_info shape as EdgeMediaToParentComment, but its items
 * are ThreadedCommentEdge.
 */
data class EdgeThreadedComments(
    var count: Int?,
    var edges: List<ThreadedCommentEdge>?,
    var page_info : PageInfo?
    )
