/*
 * Carries relationship flags without Serializable, and only is_muting_reel is a non-null val, so
 * it can never be null or reassigned.
 */
package com.pritador.instalib.models

data class FriendshipStatus(
    var blocking: Boolean?,
    var followed_by: Boolean?,
    var following: Boolean?,
    var incoming_request: Boolean?,
    var is_bestie: Boolean?,
    var is_private: Boolean?,
    var is_restricted: Boolean?,
    var muting: Boolean?,
    val is_muting_reel: Boolean,
    var outgoing_request: Boolean?
)
