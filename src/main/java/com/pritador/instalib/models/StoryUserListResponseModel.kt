/*
 * Story tray list response with status, a ranking token and nullable Tray entries.
 */
package com.pritador.instalib.models

data class StoryUserListResponseModel(
    var status: String?,
    var story_ranking_token: String?,
    var tray: List<Tray>?
)
