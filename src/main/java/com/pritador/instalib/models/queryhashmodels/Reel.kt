/*
 * Reel record with id, owner, two Int fields and a flag; seen is typed Any?, so callers must check
 * its type.
 */
package com.pritador.instalib.models.queryhashmodels

data class Reel(
    var expiring_at: Int?,
    var has_pride_media: Boolean?,
    var id: String?,
    var latest_reel_media: Int?,
    var owner: ReelOwner?,
    var seen: Any?
)
