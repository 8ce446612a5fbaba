package com.pritador.instalib.models.queryhashmodels

/**
 * Wraps a single nullable NodeSeven and nothing else, so equality compares only that node.
 */
data class EdgeNodeSeven(
    var node : NodeSeven?
)
