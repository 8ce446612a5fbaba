package com.pritador.instalib.models

/**
 * One reels_tray entry. Entries without a user are skipped by StoryUserListObserver.
 */
data class Tray(
    var user: UserShort?
)
