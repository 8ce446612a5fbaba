/*
 * Holds a comment count and a CommentEdge list, and has no paging field.
 */
package com.pritador.instalib.models.queryhashmodels

data class EdgeMediaPreviewComment (

        var count: Int?,
        var edges: List<CommentEdge>?
)
