/*
 * Wraps one nullable ParentCommentNode and serves as the item type of the edges list in
 * EdgeMediaToParentComment.
 */
package com.pritador.instalib.models.queryhashmodels

data class ParentCommentEdge(
    var node: ParentCommentNode?
)
