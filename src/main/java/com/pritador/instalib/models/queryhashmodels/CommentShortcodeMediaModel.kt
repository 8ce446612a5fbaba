/*
 * Holds the parent-comment edge of a media item; the field may be null.
 */
package com.pritador.instalib.models.queryhashmodels

data class CommentShortcodeMediaModel(
    var edge_media_to_parent_comment: EdgeMediaToParentComment?
)
