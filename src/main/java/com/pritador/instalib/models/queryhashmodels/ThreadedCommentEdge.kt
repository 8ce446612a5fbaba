/*
 * Wraps one nullable ThreadedCommentNode and serves as the item type of the edges list in
 * EdgeThreadedComments.
 */
package com.pritador.instalib.models.queryhashmodels

data class ThreadedCommentEdge(
    var node: ThreadedCommentNode?
)
