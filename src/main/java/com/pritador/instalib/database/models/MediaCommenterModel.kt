/*
 * Room entity with one row per comment on stored media, keyed by comment id; the foreign key
 * deletes these rows when their MediaModel row is deleted.
 */
package com.pritador.instalib.database.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(tableName = "mediaCommenterModels", foreignKeys = [ForeignKey(entity = MediaModel::class, parentColumns = arrayOf("mediaId"), childColumns = arrayOf("mediaId"), onDelete = ForeignKey.CASCADE)])
class MediaCommenterModel {
    @PrimaryKey
    var commentId: Long = 0

    var userId: Long = 0

    @ColumnInfo(index = true)
    var mediaId: String? = null

    var ownerUserId: Long? = null

    var createdAt: Long? = 0

    // NOCASE collation makes comparisons and sorting on comment text ignore ASCII letter case.
    @ColumnInfo(collate = ColumnInfo.NOCASE)
    var commentText: String? = null

    var isDelete: Boolean? = false
}
