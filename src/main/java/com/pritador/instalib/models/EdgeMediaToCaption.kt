/*
 * Holds a nullable list of EdgeCaption wrappers, and each wrapper holds one caption node.
 */
package com.pritador.instalib.models

data class EdgeMediaToCaption(
        var edges: List<EdgeCaption>?
)
