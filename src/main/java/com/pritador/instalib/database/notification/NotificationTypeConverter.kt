/*
 * Maps NotificationTypes to and from Int indices: toIndex returns the enum's ordinal, and
 * fromIndex inverts it in declaration order.
 */
package com.pritador.instalib.database.notification

import com.pritador.instalib.enums.NotificationTypes

class NotificationTypeConverter {
    fun toIndex(value: NotificationTypes): Int = value.ordinal

    /**
     * Any index outside 0 to 6, such as -1 or 7, falls back to NEW_FOLLOWERS.
     */
    fun fromIndex(index: Int): NotificationTypes = when (index) {
        0 -> NotificationTypes.NEW_FOLLOWERS
        1 -> NotificationTypes.LOST_FOLLOWERS
        2 -> NotificationTypes.BLOKCED_FOLLOWERS
        3 -> NotificationTypes.NEW_MEDIA_LIKERS
        4 -> NotificationTypes.NEW_MEDIA_COMMENTS
        5 -> NotificationTypes.STALKERS
        6 -> NotificationTypes.STORY_STALKERS
        else -> NotificationTypes.NEW_FOLLOWERS
    }
}
