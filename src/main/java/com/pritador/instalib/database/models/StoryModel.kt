/*
 * Room entity for one story keyed by its string id, with an indexed userId for per-user queries,
 * plus views, expiry and media details.
 */
package com.pritador.instalib.database.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "storyModels")
class StoryModel : Serializable {
    @PrimaryKey
    var storyId: String = ""

    @ColumnInfo(index = true)
    var userId: Long? = null

    var viewCount: Int = 0



    var expireAt: Long = 0
    var type: Int? = 0
    var sourceUrl: String? = null
    var thumbnailUrl: String? = null



    /**
     * Nullable, so an unknown duration stays distinct from 0.0.
     */
    var videoDuration: Double? = 0.0
    var isArchived: Boolean = false

    var isRefreshViewsAfterArchive: Boolean = false
}
