/*
 * Room entity with one row per like on stored media; rows are deleted with their MediaModel row
 * through mediaId.
 */
package com.pritador.instalib.database.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(tableName = "mediaLikerModels", foreignKeys = [ForeignKey(entity = MediaModel::class, parentColumns = arrayOf("mediaId"), childColumns = arrayOf("mediaId"), onDelete = ForeignKey.CASCADE)])
class MediaLikerModel {
    @PrimaryKey
    var uid: Long = 0
    var userId : Long? = null

    @ColumnInfo(index = true)
    var mediaId: String? = null

    var ownerUserId: Long? = null

    var isDelete: Boolean? = false
}
