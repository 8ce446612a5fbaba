/*
 * Holds one relationship report as nullable true/false flags plus a status string, and
 * implementing Serializable lets the whole object pass through Java serialization.
 */
package com.pritador.instalib.models

import java.io.Serializable

data class FriendshipShowResponseModel (
    var blocking : Boolean?,
    var followed_by : Boolean?,
    var following : Boolean?,
    var incoming_request : Boolean?,
    var is_bestie : Boolean?,
    var is_blocking_reel : Boolean?,
    var is_muting_reel : Boolean?,
    var is_private : Boolean?,
    var is_restricted : Boolean?,
    var muting : Boolean?,
    var outgoing_request : Boolean?,
    var status : String?
): Serializable
