/*
 * Minimal owner record carrying only an id and username, both nullable.
 */
package com.pritador.instalib.models.queryhashmodels

data class MediaNodeOwner(
    var id: String?,
    var username: String?
)
