/*
 * Pairs a nullable list of UserShort entries with a separate nullable count.
 */
package com.pritador.instalib.models

import java.util.ArrayList

data class MediaLikersResponseModel (
    var users:ArrayList<UserShort>?,
    var user_count:Long?
)
