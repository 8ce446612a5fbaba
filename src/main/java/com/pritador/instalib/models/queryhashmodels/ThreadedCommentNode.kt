package com.pritador.instalib.models.queryhashmodels

/**
 * id is a String here, while ParentCommentNode declares the same-named field as Long.
 */
data class ThreadedCommentNode(
    var created_at: Long?,
    var did_report_as_spam: Boolean?,
    var edge_liked_by: EdgeLikedBy?,
    var id: String?,
    var is_restricted_pending: Boolean?,
    var owner: CommentOwner?,
    var text: String?,
    var viewer_has_liked: Boolean?
)
