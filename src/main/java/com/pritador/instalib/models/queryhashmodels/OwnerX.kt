package com.pritador.instalib.models.queryhashmodels

/**
 * id is a Long here but a String in OwnerXX, so convert one before comparing them.
 */
data class OwnerX(
    var id: Long?,
    var is_verified: Boolean?,
    var profile_pic_url: String?,
    var username: String?
)
