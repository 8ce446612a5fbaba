/*
 * Describes one video variant by id, type, url, width and height, all nullable.
 */
package com.pritador.instalib.models

data class VideoVersion(
    var height: Int?,
    var id: String?,
    var type: Int?,
    var url: String?,
    var width: Int?
)
