package com.pritador.instalib.models.queryhashmodels

/**
 * Wraps a single nullable CaptionNode and nothing else, so equality compares only that node.
 */
data class CaptionEdge(
    var node : CaptionNode?
)
