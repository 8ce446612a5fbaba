/*
 * Wraps a single non-null GraphqlUserModel, so a Graphql cannot be built without a user.
 */
package com.pritador.instalib.models

data class Graphql(
    val user: GraphqlUserModel
)
