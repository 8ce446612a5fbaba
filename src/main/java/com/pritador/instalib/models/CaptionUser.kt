/*
 * Holds the user fields nested in a Caption as a data class. Every property is a nullable var, so
 * any of them may be null or reassigned.
 */
package com.pritador.instalib.models

data class CaptionUser(
    var full_name: String?,
    var has_anonymous_profile_picture: Boolean?,
    var is_favorite: Boolean?,
    var is_private: Boolean?,
    var is_unpublished: Boolean?,
    var is_verified: Boolean?,
    var latest_reel_media: Long?,
    var pk: Long?,
    var profile_pic_url: String?,
    var username: String?
)
