/*
 * Mutable holder for one nullable EdgeFollow value and no other field.
 */
package com.pritador.instalib.models.queryhashmodels

data class FollowingListUser(
    var edge_follow: EdgeFollow?
)
