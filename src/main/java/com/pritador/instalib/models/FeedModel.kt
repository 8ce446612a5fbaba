/*
 * A Serializable container that pairs one user's profile fields with a page of FeedNodeModel items
 * and the cursor and flag for the next page.
 */
package com.pritador.instalib.models

import java.io.Serializable

class FeedModel : Serializable {
    var userId: String? = null
    var userName: String? = null
    var userFullName: String? = null
    var userProfilePicture: String? = null
    var userProfilePictureHd: String? = null
    var endCursor: String? = null
    /**
     * Starts as false rather than null, yet the type still allows null to be assigned later.
     */
    var hasNextPage: Boolean? = false
    var feedItems: ArrayList<FeedNodeModel>? = null
}
