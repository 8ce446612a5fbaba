/*
 * Pairs an id with a username, and either may be null.
 */
package com.pritador.instalib.models

data class Owner(
    var id: String?,
    var username: String?
)
