package com.pritador.instalib.models.queryhashmodels

/**
 * Wraps a single nullable MediaCommentNode; check node for null before reading it.
 */
data class MediaCommentEdge(
    var node : MediaCommentNode?
)
