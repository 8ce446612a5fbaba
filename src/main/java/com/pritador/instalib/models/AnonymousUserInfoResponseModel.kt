/*
 * Response model holding a single non-null Graphql payload.
 */
package com.pritador.instalib.models

data class AnonymousUserInfoResponseModel(
    val graphql: Graphql,
)
