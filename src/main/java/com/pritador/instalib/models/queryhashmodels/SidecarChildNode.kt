/*
 * Holds one child item's size, image resources, tagged users, id and video data; every field may
 * be null.
 */
package com.pritador.instalib.models.queryhashmodels

data class SidecarChildNode(
    var __typename: String?,
    var dimensions: Dimensions?,
    var display_resources: List<DisplayResource>?,
    var display_url: String?,
    var edge_media_to_tagged_user: EdgeMediaToTaggedUser?,
    var id: String?,
    var is_video: Boolean?,
    var video_url: String?,
    var media_preview: String?,
    var tracking_token: String?
)
