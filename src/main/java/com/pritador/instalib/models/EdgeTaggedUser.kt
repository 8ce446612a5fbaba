/*
 * Wraps one nullable NodeTaggedUser and is the element type of EdgeUserToPhotosOfYou's edges list.
 */
package com.pritador.instalib.models

data class EdgeTaggedUser(
        var node: NodeTaggedUser?
)
