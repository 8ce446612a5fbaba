/*
 * Holds a height and width pair; either one can be null independently.
 */
package com.pritador.instalib.models

data class Dimensions(
    var height: Int?,
    var width: Int?
)
