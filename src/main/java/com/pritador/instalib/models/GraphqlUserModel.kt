/*
 * Holds one user profile as an immutable record: every property is a non-null val, so a value must
 * be supplied for each field when constructing it.
 */
package com.pritador.instalib.models

/**
 * Being a data class, equals, hashCode, toString and copy cover every constructor property; copy
 * is the way to change a field, since none is a var.
 */
data class GraphqlUserModel(
    val biography: String,
    val blocked_by_viewer: Boolean,
    val restricted_by_viewer: String,
    val country_block: Boolean,
    val external_url: String,
    val external_url_linkshimmed: String,
    val followed_by_viewer: Boolean,
    val follows_viewer: Boolean,
    val full_name: String,
    val has_ar_effects: Boolean,
    val has_channel: Boolean,
    val has_blocked_viewer: Boolean,
    val highlight_reel_count: Int,
    val has_requested_viewer: Boolean,
    val id: Long,
    val is_business_account: Boolean,
    val is_joined_recently: Boolean,
    val business_category_name: String,
    val category_id: String,
    val overall_category_name: String,
    val is_private: Boolean,
    val is_verified: Boolean,
    val profile_pic_url: String,
    val profile_pic_url_hd: String,
    val requested_by_viewer: Boolean,
    val username: String,
    val connected_fb_page: String
)
