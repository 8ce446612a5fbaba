/*
 * Holds one caption record as a data class in which every field is a nullable var. The user field
 * nests a CaptionUser, and equals, hashCode and copy cover all fourteen fields.
 */
package com.pritador.instalib.models

data class Caption(
    var bit_flags: Int?,
    var content_type: String?,
    var created_at: Long?,
    var created_at_utc: Long?,
    var did_report_as_spam: Boolean?,
    var is_pinned: Boolean?,
    var media_id: Long?,
    var pk: Long?,
    var share_enabled: Boolean?,
    var status: String?,
    var text: String?,
    var type: Int?,
    var user: CaptionUser?,
    var user_id: Long?
)
