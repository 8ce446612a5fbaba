/*
 * Wraps a single nullable User, so callers must null-check it before reading fields.
 */
package com.pritador.instalib.models.queryhashmodels

data class UserData (
    var user: User?
)
