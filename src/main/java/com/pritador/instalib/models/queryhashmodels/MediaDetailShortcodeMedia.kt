package com.pritador.instalib.models.queryhashmodels

/**
 * The shortcode_media of a post's detail. Every field may be null.
 */
data class MediaDetailShortcodeMedia(
    var __typename: String?,
    var dimensions: Dimensions?,
    var display_resources: List<DisplayResource>?,
    var display_url: String?,
    var edge_media_preview_comment: EdgeMediaPreviewComment?,
    var edge_media_preview_like: EdgeMediaPreviewLike?,
    var edge_media_to_caption: EdgeMediaToCaption?,
    var edge_media_to_parent_comment: EdgeMediaToParentComment?,
    var edge_sidecar_to_children: EdgeSidecarToChildren?,
    var id: String?,
    var is_video: Boolean?,
    var owner: MediaDetailOwner?,
    var shortcode: String?,
    var taken_at_timestamp: Long?,
    var video_url: String?,
    var viewer_has_liked: Boolean?,
    var viewer_has_saved: Boolean?
)
