package com.pritador.instalib.models.queryhashmodels

/**
 * A preview comment, in edge_media_preview_comment, the shape of NodeXXXXXXXX.
 */
typealias NodeTwo = NodeXXXXXXXX
