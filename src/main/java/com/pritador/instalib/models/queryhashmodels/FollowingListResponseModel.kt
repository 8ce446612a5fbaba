/*
 * Holds a following-list reply: a nullable FollowingListData and a nullable status string.
 */
package com.pritador.instalib.models.queryhashmodels

data class FollowingListResponseModel(
    var data: FollowingListData?,
    var status: String?
)
