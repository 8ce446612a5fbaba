package com.pritador.instalib.models.queryhashmodels

/**
 * An edge of edge_media_preview_comment.
 * Wraps one nullable PreviewCommentNode; an edge may be present while its node is null.
 */
data class CommentEdge(
    var node: PreviewCommentNode?
)
