package com.pritador.instalib.models.queryhashmodels

/**
 * Has the same fields as MediaCommentNode except edge_liked_by and is_restricted_pending.
 */
data class PreviewCommentNode(
    var created_at: Long?,
    var did_report_as_spam: Boolean?,
    var id: String?,
    var owner: CommentOwner?,
    var text: String?,
    var viewer_has_liked: Boolean?
)
