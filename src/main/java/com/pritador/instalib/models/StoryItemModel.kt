/*
 * Holds the data of one story media item as a plain data class with no behavior of its own; nested
 * values such as image versions, mentions, hashtags, feed media and the owning user use other
 * model types from this package.
 */
package com.pritador.instalib.models

/**
 * All 34 properties are nullable vars with no defaults, so the constructor needs every argument,
 * even if it is null. Callers must null-check each field. The generated equals and hashCode read
 * mutable fields, so changing an instance after putting it in a hash-based collection breaks
 * lookups.
 */
data class StoryItemModel(
    var can_reply: Boolean?,
    var can_reshare: Boolean?,
    var can_see_insights_as_brand: Boolean?,
    var can_send_custom_emojis: Boolean?,
    var can_viewer_save: Boolean?,
    var caption_is_edited: Boolean?,
    var caption_position: Int?,
    var client_cache_key: String?,
    var code: String?,
    var device_timestamp: Long?,
    var expiring_at: Long?,
    var filter_type: Int?,
    var id: String?,
    var image_versions2: ImageVersions2?,
    var imported_taken_at: Long?,
    var is_pride_media: Boolean?,
    var is_reel_media: Boolean?,
    var media_type: Int?,
    var organic_tracking_token: String?,
    var original_height: Int?,
    var original_width: Int?,
    var photo_of_you: Boolean?,
    var pk: Long?,
    var reel_mentions: List<ReelMention>?,
    var show_one_tap_fb_share_tooltip: Boolean?,
    var story_feed_media: List<StoryFeedMedia>?,
    var story_hashtags: List<StoryHashtag>?,
    var supports_reel_reactions: Boolean?,
    var taken_at: Long?,
    var user: CaptionUser?,
    var video_duration: Double?,
    var video_versions: List<VideoVersion>?,
    var viewer_count: Int?,
    var total_viewer_count: Int?
)
