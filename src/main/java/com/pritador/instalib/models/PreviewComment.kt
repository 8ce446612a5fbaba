/*
 * Holds one comment's fields as a plain value, with only the equals, hashCode, copy and toString
 * that a Kotlin data class generates.
 */
package com.pritador.instalib.models

/**
 * All seventeen properties are nullable vars and all take part in equality and hashing, so
 * changing one alters the hash of an instance already stored in a hash-based collection.
 */
data class PreviewComment(
    var bit_flags: Int?,
    var comment_like_count: Int?,
    var content_type: String?,
    var created_at: Int?,
    var created_at_utc: Int?,
    var did_report_as_spam: Boolean?,
    var has_liked_comment: Boolean?,
    var is_pinned: Boolean?,
    var media_id: Long?,
    var parent_comment_id: Long?,
    var pk: Long?,
    var share_enabled: Boolean?,
    var status: String?,
    var text: String?,
    var type: Int?,
    var user: UserShort?,
    var user_id: Long?
)
