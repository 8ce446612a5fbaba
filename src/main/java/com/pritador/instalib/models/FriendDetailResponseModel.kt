/*
 * Pairs a status string with a FriendModel, and both are nullable and can be reassigned.
 */
package com.pritador.instalib.models

data class FriendDetailResponseModel(
        var status: String?,
        var user: FriendModel?
)
