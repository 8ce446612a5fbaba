/*
 * Holds a followers reply: a nullable Data payload and a nullable status string.
 */
package com.pritador.instalib.models.queryhashmodels

data class FollowersResponseModel(
    var data: Data?,
    var status: String?
)
