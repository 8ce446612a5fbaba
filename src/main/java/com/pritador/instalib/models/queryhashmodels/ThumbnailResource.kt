/*
 * Image source with its configured height and width, every field nullable and mutable.
 */
package com.pritador.instalib.models.queryhashmodels

data class ThumbnailResource(
    var config_height: Int?,
    var config_width: Int?,
    var src: String?
)
