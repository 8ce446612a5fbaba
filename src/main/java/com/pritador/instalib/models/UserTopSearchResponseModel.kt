/*
 * Holds a user search reply: cache and paging flags, rank token, ranked users, each nullable.
 */
package com.pritador.instalib.models

data class UserTopSearchResponseModel(
    var clear_client_cache: Boolean?,
    var has_more: Boolean?,
    var rank_token: String?,
    var status: String?,
    var users: List<UserTopSearchUserModel>?
)
