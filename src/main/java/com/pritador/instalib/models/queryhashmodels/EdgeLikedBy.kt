/*
 * Groups a count, LikersEdgeModel edges and PageInfo, the same edge type EdgeFollowedBy uses.
 */
package com.pritador.instalib.models.queryhashmodels

data class EdgeLikedBy (

        var count: Int?,
        var edges: List<LikersEdgeModel>?,
        var page_info: PageInfo?
)
