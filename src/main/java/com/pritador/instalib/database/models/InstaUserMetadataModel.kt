/*
 * Room entity for table userMetadata, with one row per user id holding profile names, picture URL
 * and three nullable flags that start false.
 */
package com.pritador.instalib.database.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "userMetadata")
class InstaUserMetadataModel : Serializable {
    @PrimaryKey()
    var userId: Long? = null

    /**
     * Indexed so that lookups by user name need not scan the whole table.
     */
    @ColumnInfo(index = true)
    var userName: String? = null

    var fullName: String? = null
    var profilePictureUrl: String? = null
    var isPrivate: Boolean? = false
    var isVerified: Boolean? = false
    var isAccountDeletedOrDisabled: Boolean? = false
}
