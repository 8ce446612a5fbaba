/*
 * Holds a media detail reply: a nullable MediaDetailData and a nullable status string.
 */
package com.pritador.instalib.models.queryhashmodels

data class MediaDetailResponseModel(
    var data: MediaDetailData?,
    var status: String?
)
