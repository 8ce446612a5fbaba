/*
 * Wraps a single caption node, and either the wrapper field or the node itself may be null.
 */
package com.pritador.instalib.models

data class EdgeCaption(
        var node: NodeCaption?
)
