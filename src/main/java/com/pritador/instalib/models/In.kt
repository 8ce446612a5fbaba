package com.pritador.instalib.models

/**
 * One user tag; position holds x and y as fractions of the image.
 */
data class In(
    var position: List<Double>?,
    var user: UserShort?
)
