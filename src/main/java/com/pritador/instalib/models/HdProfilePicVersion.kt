package com.pritador.instalib.models

/**
 * Same shape (height, url, width) as HdProfilePicUrlInfo.
 */
typealias HdProfilePicVersion = HdProfilePicUrlInfo
