/*
 * Pairs an id with a profile picture URL, and either may be null.
 */
package com.pritador.instalib.models

data class OtherPreviewUser(
    var id: String?,
    var profile_pic_url: String?
)
