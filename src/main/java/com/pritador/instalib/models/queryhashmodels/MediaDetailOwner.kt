/*
 * Holds a media owner's profile and viewer-relationship flags plus their timeline media edge, with
 * every property nullable and mutable.
 */
package com.pritador.instalib.models.queryhashmodels

/**
 * Equality, hashing and copy cover all thirteen properties.
 */
data class MediaDetailOwner(
    var blocked_by_viewer: Boolean?,
    var edge_owner_to_timeline_media: EdgeOwnerToTimelineMedia?,
    var followed_by_viewer: Boolean?,
    var full_name: String?,
    var has_blocked_viewer: Boolean?,
    var id: String?,
    var is_private: Boolean?,
    var is_unpublished: Boolean?,
    var is_verified: Boolean?,
    var profile_pic_url: String?,
    var requested_by_viewer: Boolean?,
    var restricted_by_viewer: Boolean?,
    var username: String?
)
