/*
 * Holds one user's stats for a date id: follower changes, profile totals and the time they were
 * logged.
 */
package com.pritador.instalib.database.models

import java.util.Date

class UserStatsModel {
    var dateId: Long = 0
    var userId: Long = 0

    var lostFollowers: Long = 0
    var blockingMeFollowers: Long = 0
    var gainedFollowers: Long = 0

    /**
     * These totals can be null, unlike the change counters above, but still start at zero.
     */
    var followers: Long? = 0
    var followings: Long? = 0
    var totalPosts: Long? = 0
    var totalVideos: Long? = 0
    var totalPhotos: Long? = 0

    var totalComments: Long? = 0
    var totalLikes: Long? = 0

    /**
     * Defaults to the moment the object is created.
     */
    var logDate: Date = Date()
}
