/*
 * Pairs a nullable source string with nullable configured height and width values.
 */
package com.pritador.instalib.models.queryhashmodels

data class DisplayResource (

    var config_height: Int?,
    var config_width: Int?,
    var src: String?

)
