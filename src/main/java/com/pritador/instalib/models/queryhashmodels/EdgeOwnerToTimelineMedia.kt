/*
 * Holds only a nullable count, without the edges or PageInfo that EdgeOwnerToTimelineMediaPaged
 * carries.
 */
package com.pritador.instalib.models.queryhashmodels

data class EdgeOwnerToTimelineMedia(
    var count: Int?
)
