package com.pritador.instalib.models.queryhashmodels

data class DataXX(
    var shortcode_media: ShortcodeMediaX?
)
