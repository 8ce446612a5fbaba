package com.pritador.instalib.models

/**
 * Filled field by field by HighlightReelsCallback.
 */
class HighlightReelModel {
    var __typename: String? = null
    var id: String? = null
    var thumbnailUrl: String? = null
    var croppedThumbnailUrl: String? = null
    var title: String? = null
}
