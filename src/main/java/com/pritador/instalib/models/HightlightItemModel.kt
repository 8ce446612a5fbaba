/*
 * Plain mutable holder for one highlight item's fields.
 */
package com.pritador.instalib.models

/**
 * Filled field by field by HighlightItemsCallback.
 */
class HightlightItemModel {
    var __typename: String? = null
    var id: String? = null
    var thumbnailUrl: String? = null
    var sourceUrl: String? = null
    /**
     * Numeric and flag fields start at 0 or false, not null.
     */
    var timestamp: Long? = 0
    var expiryTimestamp: Long? = 0
    var isVideo: Boolean? = false
    var videoDuration: Float? = 0f
}
