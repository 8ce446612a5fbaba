/*
 * Pairs a status string with an optional User; either may be null.
 */
package com.pritador.instalib.models

data class UserResponseModel(
    var status: String?,
    var user: User?
)
