package com.pritador.instalib.models

/**
 * One entry of reels_media's "reels" map, keyed by the requested id.
 */
data class Reels(
    var id: String?,
    var items: List<ReelItem>?,
    var user: UserShort?
)
