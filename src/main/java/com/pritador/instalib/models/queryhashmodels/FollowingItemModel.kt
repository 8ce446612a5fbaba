/*
 * Wraps one entry of the following list; its single node may be null.
 */
package com.pritador.instalib.models.queryhashmodels

data class FollowingItemModel(
    var node: FollowingNode?
)
