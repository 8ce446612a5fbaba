/*
 * Pairs nullable MediaListData with a status string from a media list query.
 */
package com.pritador.instalib.models.queryhashmodels

data class MediaListResponseModel(
    var data: MediaListData?,
    var status: String?
)
