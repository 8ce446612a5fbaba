/*
 * Describes one liker by identity, profile picture and viewer-relation flags; every field is
 * nullable, including the Long id.
 */
package com.pritador.instalib.models.queryhashmodels

data class LikersNodeModel(
    var followed_by_viewer: Boolean?,
    var full_name: String?,
    var id: Long?,
    var is_private: Boolean?,
    var is_verified: Boolean?,
    var profile_pic_url: String?,
    var requested_by_viewer: Boolean?,
    var username: String?
)
