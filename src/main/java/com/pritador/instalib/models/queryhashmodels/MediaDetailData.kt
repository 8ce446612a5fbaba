package com.pritador.instalib.models.queryhashmodels

/**
 * data of the shortcode_media answer, the shape of DataXX.
 */
typealias MediaDetailData = DataXX
