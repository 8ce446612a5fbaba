/*
 * Pairs a short user record with its nullable position in search results.
 */
package com.pritador.instalib.models

data class UserTopSearchUserModel(
    var position: Int?,
    var user: UserShort?
)
