/*
 * Edge wrapper that holds one nullable GraphNode, so readers must null-check it.
 */
package com.pritador.instalib.models.queryhashmodels

data class GraphEdge(
    var node: GraphNode?
)
