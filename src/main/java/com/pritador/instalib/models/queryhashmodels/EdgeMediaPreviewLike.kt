/*
 * Holds a like count and a LikeEdge list, and has no paging field.
 */
package com.pritador.instalib.models.queryhashmodels

data class EdgeMediaPreviewLike (

        var count: Int?,
        var edges: List<LikeEdge>?
)
