package com.pritador.instalib.database.models

import androidx.room.Entity
import java.io.Serializable

/**
 * One row per user and owner account; flags are stored as 1/0.
 */
@Entity(primaryKeys = ["userId", "ownerUserId"])
class EngagedUserModel : Serializable {
    var userId: Long = 0
    var ownerUserId: Long = 0
    var isYouFollowing: Boolean = false
    var isFollower: Boolean = false
    var likedPostsCount: Long = 0
    var commentedPostsCount: Long = 0
    var storiesWatchedCount: Long = 0
    var youLikedPostsCount: Long = 0
    var youCommentedPostsCount: Long = 0
    var taggedPostsCount: Long = 0
    var taggedYouPostsCount: Long = 0
    var isBlockMe: Boolean = false
    var isUnfollower: Boolean = false
    var isNewFollower: Boolean = false
    var isBestFriend: Boolean = false

    /**
     * The same flag as isYouFollowing, for callers that write `youFollowing`.
     */
    var youFollowing: Boolean
        @JvmName("getYouFollowingFlag") get() = isYouFollowing
        @JvmName("setYouFollowingFlag") set(value) { isYouFollowing = value }
}
