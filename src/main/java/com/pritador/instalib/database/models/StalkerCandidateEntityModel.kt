package com.pritador.instalib.database.models

/**
 * Not a Room entity. logDate is set in epoch milliseconds when the object is constructed.
 */
class StalkerCandidateEntityModel(var userId: Long, var ownerUserId: Long) {
    var logDate = System.currentTimeMillis()
    var isSeen: Boolean = false

}
