/*
 * Wraps one nullable SidecarChildNode and serves as the item type of the edges list in
 * EdgeSidecarToChildren.
 */
package com.pritador.instalib.models.queryhashmodels

data class SidecarChildEdge(
    var node : SidecarChildNode?
)
