package com.pritador.instalib.models.queryhashmodels

/**
 * Same fields as ThreadedCommentNode plus edge_threaded_comments, but id is Long, not String.
 */
data class ParentCommentNode(
    var created_at: Long?,
    var did_report_as_spam: Boolean?,
    var edge_liked_by: EdgeLikedBy?,
    var edge_threaded_comments: EdgeThreadedComments?,
    var id: Long?,
    var is_restricted_pending: Boolean?,
    var owner: CommentOwner?,
    var text: String?,
    var viewer_has_liked: Boolean?
)
