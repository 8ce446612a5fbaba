/*
 * A mutable record pairing a hashtag id and name, either of which may be null.
 */
package com.pritador.instalib.models

data class Hashtag(
    var id: Long?,
    var name: String?
)
