/*
 * Adds a MediaEdgeModel edge list and a PageInfo to the same nullable count that
 * EdgeOwnerToTimelineMedia holds.
 */
package com.pritador.instalib.models.queryhashmodels

data class EdgeOwnerToTimelineMediaPaged(
    var count: Int?,
    var edges : List<MediaEdgeModel>?,
    var page_info: PageInfo?
)
