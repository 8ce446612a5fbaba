package com.pritador.instalib.models.queryhashmodels

/**
 * data of the shortcode_media answer.
 */
data class MediaDetailData(
    var shortcode_media: MediaDetailShortcodeMedia?
)
