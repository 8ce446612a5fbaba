package com.pritador.instalib.database.models

import androidx.room.Entity
import java.io.Serializable
import java.util.Date

@Entity(tableName = "storyViewerModels", primaryKeys = ["storyId", "userId"])
class StoryViewerModel : Serializable {
    /**
     * The key is storyId plus userId, so a viewer has one row per story.
     */
    var userId: Long = 0
    var storyId: String = ""
    var ownerUserId: Long? = null
    var logDate = Date()
}
