/*
 * Media reference for a story; the sticker flag is an Int, not Boolean.
 */
package com.pritador.instalib.models

data class StoryFeedMedia(
    var is_fb_sticker: Int?,
    var media_id: String?,
    var product_type: String?
)
