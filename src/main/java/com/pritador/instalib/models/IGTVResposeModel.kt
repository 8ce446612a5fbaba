package com.pritador.instalib.models

/**
 * One IGTV page: its cursor and items, as IgtvCallback parses them.
 */
class IGTVResposeModel {
    var endCursor: String? = null
    var hasNextPage: Boolean? = false
    var igtvItems: ArrayList<IGTVModel>? = null
}
