/*
 * Serializable candidate record per owner, not a Room entity, timestamped at construction and
 * initially unseen.
 */
package com.pritador.instalib.database.models

import java.io.Serializable

class StalkerCandidateEntityModel(var userId: Long, var ownerUserId: Long) : Serializable {
    var logDate = System.currentTimeMillis()
    var isSeen: Boolean = false

}
