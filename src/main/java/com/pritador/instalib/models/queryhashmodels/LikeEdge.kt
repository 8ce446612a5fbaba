package com.pritador.instalib.models.queryhashmodels

/**
 * An edge of edge_media_preview_like, the shape of EdgeNodeOne.
 */
typealias LikeEdge = EdgeNodeOne
