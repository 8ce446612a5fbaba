/*
 * Wraps a single nullable list of SidecarChildEdge items, each of which holds one
 * SidecarChildNode.
 */
package com.pritador.instalib.models.queryhashmodels

data class EdgeSidecarToChildren(
    var edges : List<SidecarChildEdge>?
)
