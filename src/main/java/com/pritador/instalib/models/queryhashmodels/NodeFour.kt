package com.pritador.instalib.models.queryhashmodels

/**
 * A threaded reply, the shape of NodeX.
 */
typealias NodeFour = NodeX
