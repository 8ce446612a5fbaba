package com.pritador.instalib.models.queryhashmodels

/**
 * x and y are nullable Doubles, so a missing coordinate stays null rather than 0.0.
 */
data class NodeXXXXXXXXXX(
    var user: UserXX?,
    var x: Double?,
    var y: Double?
)
