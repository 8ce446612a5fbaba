/*
 * Media item identified by id and shortcode, with its liked-by edge.
 */
package com.pritador.instalib.models.queryhashmodels

data class ShortcodeMedia(
    var edge_liked_by: EdgeLikedBy?,
    var id: String?,
    var shortcode: String?
)
