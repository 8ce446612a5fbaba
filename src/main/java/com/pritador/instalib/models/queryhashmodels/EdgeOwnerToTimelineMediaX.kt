package com.pritador.instalib.models.queryhashmodels

/**
 * The media list page (count, edges, page_info), the shape of EdgeOwnerToTimelineMediaPaged.
 */
typealias EdgeOwnerToTimelineMediaX = EdgeOwnerToTimelineMediaPaged
