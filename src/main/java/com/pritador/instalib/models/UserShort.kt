/*
 * Holds a compact user record whose fields are all nullable vars.
 */
package com.pritador.instalib.models

import java.io.Serializable

/**
 * Java serialization of an instance throws NotSerializableException if a non-null
 * friendship_status is not itself Serializable.
 */
data class UserShort(
    var username: String?,
    var profile_pic_id: String?,
    var profile_pic_url: String?,
    var is_private: Boolean?,
    var is_verified: Boolean?,
    var pk: Long?,
    var full_name: String?,
    var is_favorite: Boolean?,
    var is_unpublished: Boolean?,
    var friendship_status: FriendshipStatus?,
) : Serializable
