/*
 * Holds a media comments reply: a nullable DataCommentsModel and a nullable status string.
 */
package com.pritador.instalib.models.queryhashmodels

data class MediaCommentsQueryHashResponseModel(
    var data: DataCommentsModel?,
    var status: String?
)
