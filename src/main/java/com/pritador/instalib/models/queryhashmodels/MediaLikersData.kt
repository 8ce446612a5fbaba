package com.pritador.instalib.models.queryhashmodels

/**
 * MediaLikersData, MediaDetailData and MediaListData differ only in the type they wrap.
 */
data class MediaLikersData(
    var shortcode_media: ShortcodeMedia?
)
