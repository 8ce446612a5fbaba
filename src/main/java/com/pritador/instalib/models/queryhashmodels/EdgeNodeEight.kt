package com.pritador.instalib.models.queryhashmodels

/**
 * Wraps a single nullable NodeEight; check node for null before reading it.
 */
data class EdgeNodeEight(
    var node : NodeEight?
)
