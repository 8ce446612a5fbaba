/*
 * Holds one like count that can be reassigned after construction and may be null.
 */
package com.pritador.instalib.models

data class EdgeLikedBy(
        var count: Int?
)
