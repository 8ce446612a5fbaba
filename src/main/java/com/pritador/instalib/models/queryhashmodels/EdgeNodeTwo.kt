package com.pritador.instalib.models.queryhashmodels

/**
 * Wraps one nullable NodeTwo; an edge may be present while its node is null.
 */
data class EdgeNodeTwo(
    var node: NodeTwo?
)
