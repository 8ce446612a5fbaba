package com.pritador.instalib.models.queryhashmodels

/**
 * data of the following list answer; its user holds edge_follow.
 */
data class FollowingListData(
    var user: FollowingListUser?
)
