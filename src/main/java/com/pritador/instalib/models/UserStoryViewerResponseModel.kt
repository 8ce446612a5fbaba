package com.pritador.instalib.models

/**
 * UserStoryViewerResponseModel class represents a response model for viewing user stories.
 * It contains information about the users who have viewed the story.
 */
data class UserStoryViewerResponseModel(
    /**
     * Next maximum ID for pagination, if available.
     */
    var next_max_id: String?,

    /**
     * Status of the response.
     */
    var status: String?,

    /**
     * Total count of viewers who have viewed the story.
     */
    var total_viewer_count: Long?,

    /**
     * Count of users who have viewed the story.
     */
    var user_count: Long?,

    /**
     * List of users who have viewed the story.
     */
    var users: List<StoryViewerUserModel>?
)
