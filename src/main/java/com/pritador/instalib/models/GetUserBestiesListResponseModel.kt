/*
 * Both users and its elements are nullable, while sections and global_blacklist_sample are left
 * untyped as Any?.
 */
package com.pritador.instalib.models

data class GetUserBestiesListResponseModel(
    var big_list: Boolean?,
    var global_blacklist_sample: Any?,
    var next_max_id: String?,
    var page_size: Int?,
    var sections: Any?,
    var status: String?,
    var users: List<BestUserModel?>?
)
