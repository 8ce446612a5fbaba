/*
 * Holds an account's id, verified flag, picture URL and username, all nullable.
 */
package com.pritador.instalib.models.queryhashmodels

data class PreviewLikeNode(
    var id: String?,
    var is_verified: Boolean?,
    var profile_pic_url: String?,
    var username: String?
)
