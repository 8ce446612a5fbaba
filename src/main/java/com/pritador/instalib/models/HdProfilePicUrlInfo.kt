/*
 * Holds a url with its height and width, all nullable; Serializable permits Java object
 * serialization.
 */
package com.pritador.instalib.models

import java.io.Serializable

data class HdProfilePicUrlInfo(
    var height: Int?,
    var url: String?,
    var width: Int?
) : Serializable
