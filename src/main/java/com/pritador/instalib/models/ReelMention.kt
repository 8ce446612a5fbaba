package com.pritador.instalib.models

/**
 * A mention sticker in a story; the Int flags match StoryHashtag's.
 */
data class ReelMention(
    var is_hidden: Int?,
    var is_pinned: Int?,
    var user: UserShort?
)
