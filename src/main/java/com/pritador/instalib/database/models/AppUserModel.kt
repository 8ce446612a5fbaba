package com.pritador.instalib.database.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class AppUserModel {
    /**
     * Leave uid at 0 on insert so that it is generated.
     */
    @PrimaryKey(autoGenerate = true)
    var uid: Int = 0
    var userId: Long? = null
    var userName: String? = null
    var email: String? = null
    var fullName: String? = null
    var profilePictureUrl: String? = null
    var isDefault: Boolean = false
    var cookie: String? = null
    var isDataInit: Boolean = false

    /**
     * The same flag as isDefault, for callers that write `default`.
     */
    var default: Boolean
        @JvmName("getDefaultFlag") get() = isDefault
        @JvmName("setDefaultFlag") set(value) { isDefault = value }
}
