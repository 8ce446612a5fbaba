/*
 * Groups a nullable count, a list of FollowingItemModel edges and FollowPageInfo paging data.
 */
package com.pritador.instalib.models.queryhashmodels

data class EdgeFollow (

        var count: Int?,
        var edges: List<FollowingItemModel>?,
        var page_info: FollowPageInfo?
)
