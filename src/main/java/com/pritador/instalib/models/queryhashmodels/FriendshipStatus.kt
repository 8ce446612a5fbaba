/*
 * Holds six nullable relationship flags; a null flag is not the same as false, so check for both.
 */
package com.pritador.instalib.models.queryhashmodels

data class FriendshipStatus(
    var following: Boolean?,
    var incoming_request: Boolean?,
    var is_bestie: Boolean?,
    var is_private: Boolean?,
    var is_restricted: Boolean?,
    var outgoing_request: Boolean?
)
