/*
 * Hashtag entry on a story; its flags are nullable Ints rather than Booleans.
 */
package com.pritador.instalib.models

data class StoryHashtag(
    var hashtag: Hashtag?,
    var is_fb_sticker: Int?,
    var is_hidden: Int?,
    var is_pinned: Int?,
    var is_sticker: Int?,
    var width: Double?
)
