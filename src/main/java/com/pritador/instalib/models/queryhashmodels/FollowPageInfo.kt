package com.pritador.instalib.models.queryhashmodels

/**
 * The following list's page_info: end_cursor and has_next_page, the shape of PageInfoX.
 */
typealias FollowPageInfo = PageInfoX
