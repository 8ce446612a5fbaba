/*
 * Holds a followers response; every field is nullable, and users is a mutable ArrayList of
 * non-null User.
 */
package com.pritador.instalib.models

import java.util.ArrayList

data class UserFollowersResponseModel(
    var friend_requests: FriendRequests?,
    var next_max_id: String?,
    var page_size: Int?,
    var status: String?,
    var users: ArrayList<User>?
)
