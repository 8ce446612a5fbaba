/*
 * Pairs a user id with a count; both start at zero.
 */
package com.pritador.instalib.database.models

class UserCounterModel {
    var userId: Long = 0

    var count: Long = 0
}
