package com.pritador.instalib.models

/**
 * UserTaggedFeed class represents a user's tagged feed.
 * It contains information about the photos that the user has been tagged in.
 */
data class UserTaggedFeed(
    /**
     * EdgeUserToPhotosOfYou containing details about photos the user has been tagged in.
     */
    var edge_user_to_photos_of_you: EdgeUserToPhotosOfYou?
)
