package com.pritador.instalib.models.queryhashmodels

/**
 * DataX, DataXX and DataXXX differ only in the type they wrap.
 */
data class DataX(
    var shortcode_media: ShortcodeMedia?
)
