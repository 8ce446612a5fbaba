/*
 * Holds the nullable user whose paged timeline media a media-list query returns.
 */
package com.pritador.instalib.models.queryhashmodels

data class MediaListData(
    var user: MediaListUser?
)
