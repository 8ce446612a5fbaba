package com.pritador.instalib.models.queryhashmodels

/**
 * An edge of edge_media_preview_like.
 * Its only field is a nullable node, so data-class equality and copy cover just that node.
 */
data class LikeEdge(
    var node: PreviewLikeNode?
)
