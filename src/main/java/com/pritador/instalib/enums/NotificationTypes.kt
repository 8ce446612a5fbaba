/*
 * Notification kinds; each type code equals its declaration position, from 0 to 6.
 */
package com.pritador.instalib.enums

enum class NotificationTypes(val type: Int) {
    NEW_FOLLOWERS(0),
    LOST_FOLLOWERS(1),
    BLOKCED_FOLLOWERS(2),
    NEW_MEDIA_LIKERS(3),
    NEW_MEDIA_COMMENTS(4),
    STALKERS(5),
    STORY_STALKERS(6)
}
