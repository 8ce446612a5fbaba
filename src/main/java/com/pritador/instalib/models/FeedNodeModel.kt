/*
 * A Serializable record for one feed item, covering its media URLs, size, counts, author fields,
 * caption text, timestamp, shortcode and the liked and saved flags.
 */
package com.pritador.instalib.models

import java.io.Serializable

class FeedNodeModel : Serializable {
    var id: String? = null
    var sourceUrl: String? = null
    var thumbnailUrl: String? = null
    /**
     * likeCount is a non-null Int, while commentCount is nullable, so only commentCount needs a
     * null check when read.
     */
    var likeCount: Int = 0
    var commentCount: Int? = 0
    var isVideo: Boolean? = false
    var dimenHeight: Int = 0
    var dimenWidth: Int = 0
    var __typename: String? = null
    var userId: Long? = null
    var fullName: String? = null
    var userName: String? = null
    var userProfilePicture: String? = null
    var text: String? = null
    var timestamp: Long? = 0
    var shortcode: String? = null
    var shortcodeUrl: String? = null
    var liked: Boolean = false
    var saved: Boolean = false
    /**
     * Holds more FeedNodeModel items nested inside this one and stays null unless it is set.
     */
    var feedNodeModel: ArrayList<FeedNodeModel>? = null

}
