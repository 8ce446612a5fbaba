/*
 * Wraps a single nullable list of GraphEdge items, with no count or paging fields.
 */
package com.pritador.instalib.models.queryhashmodels

data class EdgeMediaToTaggedUser(
    var edges: List<GraphEdge>?
)
