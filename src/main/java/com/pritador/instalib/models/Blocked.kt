/*
 * Mutable, all-nullable record of a blocked user with a block_at value.
 */
package com.pritador.instalib.models

data class Blocked(
        var block_at: Long?,
        var full_name: String?,
        var profile_pic_url: String?,
        var user_id: Long?,
        var username: String?
)
