package com.pritador.instalib.models.queryhashmodels

/**
 * A comment of edge_media_to_comment, the shape of NodeXXXX.
 */
typealias NodeEight = NodeXXXX
