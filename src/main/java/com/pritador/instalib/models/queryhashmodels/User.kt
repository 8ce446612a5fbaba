/*
 * Mutable holder for one nullable EdgeFollowedBy value and no other field.
 */
package com.pritador.instalib.models.queryhashmodels

data class User(
    var edge_followed_by: EdgeFollowedBy?
)
