/*
 * Bundles a list of comments with their caption, total count and paging fields such as
 * next_min_id; every field may be null.
 */
package com.pritador.instalib.models

data class CommentsResponseModel(
    var caption: Caption?,
    var comment_count: Long?,
    var comment_likes_enabled: Boolean?,
    var comments: List<Comment>?,
    var has_more_comments: Boolean?,
    var has_more_headload_comments: Boolean?,
    var initiate_at_top: Boolean?,
    var media_header_display: String?,
    var next_min_id: String?,
    var status: String?
)
