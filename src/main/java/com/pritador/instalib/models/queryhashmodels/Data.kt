/*
 * Top-level wrapper holding a single nullable User under the user field.
 */
package com.pritador.instalib.models.queryhashmodels

data class Data(
    var user: User?
)
