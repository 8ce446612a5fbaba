/*
 * Room entity for one media item with its counts, flags and timestamps; the liker, commenter and
 * deleted-user tables reference its mediaId.
 */
package com.pritador.instalib.database.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "mediaModels")
class MediaModel {
    /**
     * Room assigns this key on insert while it is 0; mediaId is a separate indexed column.
     */
    @PrimaryKey(autoGenerate = true)
    var uid: Int = 0
    @ColumnInfo(index = true)
    var mediaId: String? = null
    var userId: Long? = null
    var ownerUserId: Long? = null
    var type: String? = null
    var isTaggedYou: Boolean = false
    var isDeleted: Boolean = false
    var isSaved: Boolean = false

    var likeCount: Int? = 0
    var commentCount: Int? = 0
    var viewCount: Int? = 0

    var isDelete: Boolean? = false
    var shortcode: String? = null
    /**
     * Set when the object is built, in epoch milliseconds, not when it is saved.
     */
    var lastUpdateDate: Long = Date().time
    var thumbnailUrl : String? = null
    var takenAt: Long? = 0
}
