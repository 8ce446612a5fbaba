package com.pritador.instalib.models

/**
 * One day shell of the story archive; its id is what reels_media is asked for.
 */
data class StoryArchiveItemModel(
    var id: String?,
    var media_count: Int?,
    var timestamp: Long?
)
