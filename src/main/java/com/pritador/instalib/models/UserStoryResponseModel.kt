package com.pritador.instalib.models

/**
 * UserStoryResponseModel class represents a response model for a user's story.
 * It contains information about the user's story, user details, and other story-related data.
 */
data class UserStoryResponseModel(
    /**
     * Indicates whether the user can send GIF quick replies.
     */
    var can_gif_quick_reply: Boolean?,

    /**
     * Indicates whether the user can reply to the story.
     */
    var can_reply: Boolean?,

    /**
     * Indicates whether the user can reshare the story.
     */
    var can_reshare: Boolean?,

    /**
     * Timestamp indicating when the story will expire.
     */
    var expiring_at: Long?,

    /**
     * Indicates whether the user has besties-only media.
     */
    var has_besties_media: Boolean?,

    /**
     * Indicates whether the user has pride-related media.
     */
    var has_pride_media: Boolean?,

    /**
     * Unique identifier for the user story.
     */
    var id: Long?,

    /**
     * List of story items contained in the user's story.
     */
    var items: List<StoryItemModel>?,

    /**
     * Latest media value of the user's reel.
     */
    var latest_reel_media: Int?,

    /**
     * Count of media items in the user's story.
     */
    var media_count: Int?,

    /**
     * Number of prefetch items for the user's story.
     */
    var prefetch_count: Int?,

    /**
     * Type of reel.
     */
    var reel_type: String?,

    /**
     * Seen state of the story.
     */
    var seen: Int?,

    /**
     * Status of the user's story.
     */
    var status: String?,

    /**
     * Basic information about the user who owns the story.
     */
    var user: UserShort?
)
