/*
 * Wraps one nullable list of CaptionEdge items, with no count or paging data.
 */
package com.pritador.instalib.models.queryhashmodels

data class EdgeMediaToCaption (

    var edges: List<CaptionEdge>?
)
