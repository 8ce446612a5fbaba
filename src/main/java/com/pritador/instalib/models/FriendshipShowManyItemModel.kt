/*
 * Links a numeric id, which starts at zero, with a FriendshipStatus that starts as null.
 */
package com.pritador.instalib.models

import com.pritador.instalib.models.queryhashmodels.FriendshipStatus

class FriendshipShowManyItemModel {
    var id: Long? = 0
    var friendship: FriendshipStatus? = null
}
