/*
 * Carries dash eligibility, a quality count and a manifest string, each possibly null.
 */
package com.pritador.instalib.models.queryhashmodels

data class DashInfo(
    var is_dash_eligible: Boolean?,
    var number_of_qualities: Int?,
    var video_dash_manifest: String?
)
