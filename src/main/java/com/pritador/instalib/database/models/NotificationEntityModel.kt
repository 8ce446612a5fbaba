/*
 * Room entity storing one notification per row, its type saved in a column named notificationType.
 */
package com.pritador.instalib.database.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.pritador.instalib.enums.NotificationTypes

@Entity(tableName = "notificationEntityModels")
class NotificationEntityModel(var ownerUserId: Long?, @ColumnInfo(name = "notificationType") var type: NotificationTypes) {

    @PrimaryKey(autoGenerate = true)
    var uid: Int = 0
}
