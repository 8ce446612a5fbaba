/*
 * Pairs nullable MediaLikersData with a status string from a likers query.
 */
package com.pritador.instalib.models.queryhashmodels

data class MediaLikersQueryHashResponseModel(
    var data: MediaLikersData?,
    var status: String?
)
