package com.pritador.instalib.models.queryhashmodels

/**
 * A caption node (text only), the shape of NodeXXXXXXX.
 */
typealias NodeSeven = NodeXXXXXXX
