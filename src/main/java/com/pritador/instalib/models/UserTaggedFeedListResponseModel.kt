package com.pritador.instalib.models

/**
 * UserTaggedFeedListResponseModel class represents a response model for a list of media items
 * tagged in a user's feed. It contains information about the items, their status, and
 * other related information.
 */
data class UserTaggedFeedListResponseModel(
    /**
     * List of items containing information about tagged media in the user's feed.
     */
    var items: List<Item>?,

    /**
     * Indicates whether there are more items available for pagination.
     */
    var more_available: Boolean?,

    /**
     * Number of results returned in the response.
     */
    var num_results: Int?,

    /**
     * Indicates whether the response requires review.
     */
    var requires_review: Boolean?,

    /**
     * Status of the response.
     */
    var status: String?,

    /**
     * Total count of items available in the user's tagged feed.
     */
    var total_count: Int?,

    /**
     * Next maximum ID for pagination, if applicable.
     */
    var next_max_id: String?
)
