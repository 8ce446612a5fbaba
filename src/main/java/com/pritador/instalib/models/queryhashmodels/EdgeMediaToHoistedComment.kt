/*
 * Wraps an untyped List<Any> of edges, so each element must be cast before typed use.
 */
package com.pritador.instalib.models.queryhashmodels

data class EdgeMediaToHoistedComment (

        var edges: List<Any>?
)
