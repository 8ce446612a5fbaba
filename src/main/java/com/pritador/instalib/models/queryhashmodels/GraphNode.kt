package com.pritador.instalib.models.queryhashmodels

/**
 * A tagged user with its x and y.
 * x and y are nullable Doubles, so a missing coordinate stays null rather than 0.0.
 */
data class GraphNode(
    var user: TaggedUser?,
    var x: Double?,
    var y: Double?
)
