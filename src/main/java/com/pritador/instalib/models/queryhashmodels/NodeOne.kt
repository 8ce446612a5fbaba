package com.pritador.instalib.models.queryhashmodels

/**
 * A user who liked, in edge_media_preview_like, the shape of NodeXX.
 */
typealias NodeOne = NodeXX
