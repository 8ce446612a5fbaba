/*
 * Edge wrapper that holds one nullable LikersNodeModel, so readers must null-check it.
 */
package com.pritador.instalib.models.queryhashmodels

data class LikersEdgeModel(
    var node: LikersNodeModel?
)
