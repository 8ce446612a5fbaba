/*
 * Pairs a media id string with one cropped image version, both nullable.
 */
package com.pritador.instalib.models

data class CoverMedia(
    var cropped_image_version: CroppedImageVersion?,
    var media_id: String?
)
