/*
 * Edge wrapper that holds one nullable MediaNodeModel, so readers must null-check it.
 */
package com.pritador.instalib.models.queryhashmodels

data class MediaEdgeModel(
    var node: MediaNodeModel?
)
