/*
 * Room entity for one bookmark: a userId paired with an ownerUserId, both nullable.
 */
package com.pritador.instalib.database.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class EngagedUserBookmarkedModel {
    @PrimaryKey(autoGenerate = true)
    var uid: Int = 0
    var userId: Long? = null
    var ownerUserId: Long? = null
}
