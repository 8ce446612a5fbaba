package com.pritador.instalib.models.queryhashmodels

/**
 * A tagged user with its x and y, the shape of NodeXXXXXXXXXX.
 */
typealias GraphNode = NodeXXXXXXXXXX
