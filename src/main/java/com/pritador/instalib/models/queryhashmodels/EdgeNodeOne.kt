package com.pritador.instalib.models.queryhashmodels

/**
 * Its only field is a nullable node, so data-class equality and copy cover just that node.
 */
data class EdgeNodeOne(
    var node: NodeOne?
)
