/*
 * Image variant entry with sizes and URL; only scans_profile is non-null and read-only.
 */
package com.pritador.instalib.models

data class Candidate(
    var estimated_scans_sizes: List<Int>?,
    var height: Int?,
    var url: String?,
    var width: Int?,
    val scans_profile: String,
)
