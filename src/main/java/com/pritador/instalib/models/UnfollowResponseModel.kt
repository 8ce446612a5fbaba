package com.pritador.instalib.models

/**
 * Answer of friendships/create and destroy; friendship_status.following tells the new state.
 */
data class UnfollowResponseModel(
    var status: String?,
    var friendship_status: FriendshipStatus?
)
