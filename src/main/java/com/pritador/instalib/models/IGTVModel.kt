/*
 * Serializable mutable holder for one IGTV item's media, caption and owner fields.
 */
package com.pritador.instalib.models

import java.io.Serializable

/**
 * Filled by IgtvCallback and IgtvDetailCallback; PostViewActivity copies it into a FeedNodeModel.
 */
class IGTVModel : Serializable {
    var __typename: String? = null
    var id: String? = null
    var sourceUrl: String? = null
    var thumbnailUrl: String? = null
    var shortcode: String? = null
    var caption: String? = null
    var text: String? = null
    var fullName: String? = null
    var userName: String? = null
    var userProfilePicture: String? = null
    /**
     * isVideo, timestamp and commentCount start as false or 0 rather than null, while userId
     * starts null.
     */
    var isVideo: Boolean? = false
    var timestamp: Long? = 0
    var commentCount: Int? = 0
    var userId: Long? = null
}
