package com.pritador.instalib.models.queryhashmodels

/**
 * Has the same fields as NodeXXXX except edge_liked_by and is_restricted_pending.
 */
data class NodeXXXXXXXX(
    var created_at: Long?,
    var did_report_as_spam: Boolean?,
    var id: String?,
    var owner: OwnerX?,
    var text: String?,
    var viewer_has_liked: Boolean?
)
