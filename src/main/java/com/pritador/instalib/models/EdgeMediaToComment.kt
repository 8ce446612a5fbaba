/*
 * Stores a nullable comment count, so a null value stays distinct from zero.
 */
package com.pritador.instalib.models

data class EdgeMediaToComment(
        var count: Int?
)
