/*
 * Wraps a single nullable UserTaggedFeed under a user property.
 */
package com.pritador.instalib.models

data class DataTaggedFeed(
    var user: UserTaggedFeed?
)
