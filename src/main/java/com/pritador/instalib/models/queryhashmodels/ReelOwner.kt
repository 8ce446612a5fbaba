/*
 * Holds an owner's type name, id, picture URL and username, all nullable.
 */
package com.pritador.instalib.models.queryhashmodels

data class ReelOwner(
    var __typename: String?,
    var id: String?,
    var profile_pic_url: String?,
    var username: String?
)
