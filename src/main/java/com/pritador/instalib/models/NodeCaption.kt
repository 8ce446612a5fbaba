/*
 * Holds caption text in a single nullable, mutable String field.
 */
package com.pritador.instalib.models

data class NodeCaption (
    var text:String?
)
