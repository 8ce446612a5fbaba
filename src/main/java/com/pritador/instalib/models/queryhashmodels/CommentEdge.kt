package com.pritador.instalib.models.queryhashmodels

/**
 * An edge of edge_media_preview_comment, the shape of EdgeNodeTwo.
 */
typealias CommentEdge = EdgeNodeTwo
