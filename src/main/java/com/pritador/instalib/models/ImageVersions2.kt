package com.pritador.instalib.models

/**
 * The candidates may be null or empty; callers take first() or last().
 */
data class ImageVersions2(
    var candidates: List<Candidate>?
)
