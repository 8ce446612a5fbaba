/*
 * Read-only set of fourteen dashboard counts covering followings, followers, account states,
 * engagement and media; every field is a required Int, so each count must be given at
 * construction.
 */
package com.pritador.instalib.database.models

data class UserDashboardDetailView(
    val followingNotFollowCount: Int,
    val followingFollowCount: Int,
    val followerNotFollow: Int,
    val newFollowerCount: Int,
    val lostFollowerCount: Int,
    val blockFollowerCount: Int,
    val closedAccountsCount: Int,
    val totalLikeCount: Int,
    val totalCommentCount: Int,
    val totalMediaCount: Int,
    val totalVideoCount: Int,
    val totalPhotoCount: Int,
    val followingCount: Int,
    val followerCount: Int
)
