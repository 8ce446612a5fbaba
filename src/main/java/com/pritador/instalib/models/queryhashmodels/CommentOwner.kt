package com.pritador.instalib.models.queryhashmodels

/**
 * id is a Long here but a String in ReelOwner, so convert one before comparing them.
 */
data class CommentOwner(
    var id: Long?,
    var is_verified: Boolean?,
    var profile_pic_url: String?,
    var username: String?
)
