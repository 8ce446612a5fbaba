/*
 * Wraps a nullable list under the name in, backticked since in is a Kotlin keyword.
 */
package com.pritador.instalib.models

data class Usertags(
    var `in`: List<In>?
)
