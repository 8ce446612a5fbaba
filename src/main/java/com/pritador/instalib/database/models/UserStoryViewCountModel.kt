/*
 * Holds a user's profile summary with their story view count; views start at zero and the text
 * fields at null.
 */
package com.pritador.instalib.database.models

class UserStoryViewCountModel {
    var userId: Long = 0
    var userName: String? = null
    var profilePictureUrl: String? = null
    var fullName: String? = null
    var views: Int = 0
    /**
     * These flags can be null but start as false.
     */
    var isPrivate: Boolean? = false
    var isVerified: Boolean? = false
}
