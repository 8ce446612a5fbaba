package com.pritador.instalib.models

/**
 * UserTaggedFeedListResponseModelHash class represents the response model for a user's tagged feed.
 * It contains information about the status and data.
 */
data class UserTaggedFeedListResponseModelHash(
    /**
     * DataTaggedFeed containing details about the user's tagged data.
     */
    var data: DataTaggedFeed?,

    /**
     * Status of the response.
     */
    var status: String?
)
