/*
 * Holds one media node's fields as nullable, mutable properties, nesting Dimensions, Owner and
 * several edge types instead of flattening them.
 */
package com.pritador.instalib.models

/**
 * Data-class equality and copy cover all fifteen properties, and any of them may be null.
 */
data class NodeTaggedUser(
    var __typename: String?,
    var accessibility_caption: String?,
    var comments_disabled: Boolean?,
    var dimensions: Dimensions?,
    var display_url: String?,
    var edge_liked_by: EdgeLikedBy?,
    var edge_media_preview_like: EdgeMediaPreviewLike?,
    var edge_media_to_caption: EdgeMediaToCaption?,
    var edge_media_to_comment: EdgeMediaToComment?,
    var id: String?,
    var is_video: Boolean?,
    var owner: Owner?,
    var shortcode: String?,
    var taken_at_timestamp: Long?,
    var thumbnail_src: String?
)
