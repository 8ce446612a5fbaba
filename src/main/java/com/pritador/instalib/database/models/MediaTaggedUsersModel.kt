/*
 * Room entity linking a tagged user to a media id, without a foreign key, so rows outlive deleted
 * media.
 */
package com.pritador.instalib.database.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "mediaTaggedUsersModels")
class MediaTaggedUsersModel {
    @PrimaryKey(autoGenerate = true)
    var uid: Int = 0
    /**
     * Indexed, as is mediaId, for lookups from either side.
     */
    @ColumnInfo(index = true)
    var userId: Long = 0
    @ColumnInfo(index = true)
    var mediaId: String = ""
    var ownerUserId: Long = 0
}
