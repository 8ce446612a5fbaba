/*
 * Room entity holding a user's profile snapshot for a media item, keyed by the userId and mediaId
 * pair, so one user has at most one row per media.
 */
package com.pritador.instalib.database.models

import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * The cascade removes these rows when their MediaModel row is deleted.
 */
@Entity(tableName = "mediaDeletedUsers", primaryKeys = [
    "userId",
    "mediaId"
],foreignKeys = [ForeignKey(entity = MediaModel::class, parentColumns = arrayOf("mediaId"), childColumns = arrayOf("mediaId"), onDelete = ForeignKey.CASCADE)]
)
class MediaDeletedUserModel {
    var userId: Long? = null

    var mediaId: String? = null

    var userName: String? = null
    var fullName: String? = null
    var profilePictureUrl: String? = null
    var isPrivate: Boolean? = false
    var isVerified: Boolean? = false
    var isAccountDeletedOrDisabled: Boolean? = false
}
