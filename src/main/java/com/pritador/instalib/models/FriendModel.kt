/*
 * Holds one account's profile data as a flat record of nullable, mutable properties with no
 * behaviour of its own. As a data class, it gets equals, hashCode, toString, copy and componentN
 * functions built from every constructor property, and Serializable lets Java serialization write
 * the whole record.
 */
package com.pritador.instalib.models

import java.io.Serializable

/**
 * Every property is a var that feeds hashCode, so changing one after the instance is used as a
 * HashMap key or put in a HashSet makes it unfindable there. Serialization throws
 * NotSerializableException unless every non-null nested value is itself serializable, including
 * the two Any? fields and the profile picture types.
 */
data class FriendModel(
    var account_type: Int?,
    var auto_expand_chaining: Boolean?,
    var biography: String?,
    var can_be_reported_as_fraud: Boolean?,
    var external_url: String?,
    var follower_count: Int?,
    var following_count: Int?,
    var following_tag_count: Int?,
    var full_name: String?,
    var geo_media_count: Int?,
    var has_anonymous_profile_picture: Boolean?,
    var has_chaining: Boolean?,
    var has_highlight_reels: Boolean?,
    var has_unseen_besties_media: Boolean?,
    var hd_profile_pic_url_info: HdProfilePicUrlInfo?,
    var hd_profile_pic_versions: List<HdProfilePicVersion>?,
    var highlight_reshare_disabled: Boolean?,
    var include_direct_blacklist_status: Boolean?,
    var is_bestie: Boolean?,
    var is_business: Boolean?,
    var is_call_to_action_enabled: Any?,
    var is_favorite: Boolean?,
    var is_favorite_for_highlights: Boolean?,
    var is_favorite_for_igtv: Boolean?,
    var is_favorite_for_stories: Boolean?,
    var is_interest_account: Boolean?,
    var is_memorialized: Boolean?,
    var is_potential_business: Boolean?,
    var is_private: Boolean?,
    var is_verified: Boolean?,
    var live_subscription_status: String?,
    var media_count: Int?,
    var mutual_followers_count: Int?,
    var open_external_url_with_in_app_browser: Boolean?,
    var pk: Long?,
    var professional_conversion_suggested_account_type: Int?,
    var profile_pic_id: String?,
    var profile_pic_url: String?,
    var robi_feedback_source: Any?,
    var show_account_transparency_details: Boolean?,
    var show_leave_feedback: Boolean?,
    var show_post_insights_entry_point: Boolean?,
    var support_button_partner: String?,
    var support_button_url: String?,
    var total_ar_effects: Int?,
    var total_clips_count: Int?,
    var total_igtv_videos: Int?,
    var username: String?,
    var usertags_count: Int?
) : Serializable {
}
