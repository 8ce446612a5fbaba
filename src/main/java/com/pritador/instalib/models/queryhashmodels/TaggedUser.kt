/*
 * Mutable record of six nullable user fields, so missing values simply stay null.
 */
package com.pritador.instalib.models.queryhashmodels

data class TaggedUser(
    var full_name: String?,
    var id: Long?,
    var is_verified: Boolean?,
    var profile_pic_url: String?,
    var username: String?,
    var is_private : Boolean?
)
