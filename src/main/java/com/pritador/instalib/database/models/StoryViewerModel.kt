package com.pritador.instalib.database.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "storyViewerModels")
class StoryViewerModel {
    /**
     * The key is userId alone, so each viewer has only one row, whatever the storyId.
     */
    @PrimaryKey
    var userId: Long = 0
    var storyId: String = ""
    var ownerUserId: Long? = null
    var logDate = Date()
}
