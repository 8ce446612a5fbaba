/*
 * Holds a nullable height and width; data-class equality compares both values.
 */
package com.pritador.instalib.models.queryhashmodels

data class Dimensions (

    var height: Int?,
    var width: Int?

)
