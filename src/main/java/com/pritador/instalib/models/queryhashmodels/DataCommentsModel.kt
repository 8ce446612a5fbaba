/*
 * Wraps a nullable CommentShortcodeMediaModel as shortcode_media, the entry point into comment
 * data.
 */
package com.pritador.instalib.models.queryhashmodels

data class DataCommentsModel(
    var shortcode_media: CommentShortcodeMediaModel?
)
