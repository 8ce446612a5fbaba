package com.pritador.instalib.models.queryhashmodels

/**
 * A node of the following list (edge_follow), the shape of NodeXXXXXX.
 */
typealias FollowingNode = NodeXXXXXX
