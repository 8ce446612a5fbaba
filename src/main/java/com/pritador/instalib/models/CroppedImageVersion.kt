/*
 * Holds an image URL with its height and width, each nullable.
 */
package com.pritador.instalib.models

data class CroppedImageVersion(
    var height: Int?,
    var url: String?,
    var width: Int?
)
