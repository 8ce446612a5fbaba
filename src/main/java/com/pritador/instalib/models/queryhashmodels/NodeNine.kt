package com.pritador.instalib.models.queryhashmodels

/**
 * A sidecar child, the shape of NodeXXXXXXXXX.
 */
typealias NodeNine = NodeXXXXXXXXX
