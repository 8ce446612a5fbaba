/*
 * Holds one comment as nullable fields; the comment's own id is a String, while the CommentOwner
 * id is a Long.
 */
package com.pritador.instalib.models.queryhashmodels

data class MediaCommentNode(
    var created_at: Long?,
    var did_report_as_spam: Boolean?,
    var edge_liked_by: EdgeLikedBy?,
    var id: String?,
    var is_restricted_pending: Boolean?,
    var owner: CommentOwner?,
    var text: String?,
    var viewer_has_liked: Boolean?
)
