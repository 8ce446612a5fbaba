package com.pritador.instalib.models

/**
 * A saved-feed entry wraps the saved post under media.
 */
data class SavedFeedItem(
    var media: Item?
)
