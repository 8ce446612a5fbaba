/*
 * Carries one nullable count and has the same shape as EdgeLikedBy.
 */
package com.pritador.instalib.models

data class EdgeMediaPreviewLike(
        var count: Int?
)
