/*
 * Mutable holder for one nullable EdgeOwnerToTimelineMediaPaged value and no other field.
 */
package com.pritador.instalib.models.queryhashmodels

data class MediaListUser(
    var edge_owner_to_timeline_media: EdgeOwnerToTimelineMediaPaged?
)
