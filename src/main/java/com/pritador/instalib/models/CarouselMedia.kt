/*
 * Holds one carousel item that nests ImageVersions2, Usertags and a list of VideoVersion. Every
 * field is nullable and mutable, including that list itself.
 */
package com.pritador.instalib.models

data class CarouselMedia(
    var carousel_parent_id: String?,
    var id: String?,
    var image_versions2: ImageVersions2?,
    var media_type: Int?,
    var original_height: Int?,
    var original_width: Int?,
    var pk: Long?,
    var usertags: Usertags?,
    var video_duration: Double?,
    var video_versions: List<VideoVersion>?
)
