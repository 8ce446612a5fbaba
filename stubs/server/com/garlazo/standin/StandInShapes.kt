// JSON shapes of the stand-in for the remote photo-sharing service (see StandInServer.kt). Field names follow
// the app's response models (com.pritador.instalib.models) and the callbacks that parse the untyped answers.
package com.garlazo.standin

internal class Cmt(val pk: Long, val user: Person, val text: String, val at: Long)

internal fun o(vararg fields: Pair<String, Any?>) = linkedMapOf(*fields)

internal fun StandInServer.img(name: String) = "${webBase()}img/$name.png"
internal fun StandInServer.video(name: String) = "${webBase()}video/$name.mp4"
internal fun StandInServer.mediaId(p: Post) = "${p.pk}_${byName(p.owner).pk}"

/** A REST page of 10 from the offset in [cursor]; [cursorKey] holds the next offset while more remain. */
internal fun <T> StandInServer.restPage(all: List<T>, cursor: String?, listKey: String, cursorKey: String, vararg extra: Pair<String, Any?>, shape: (T) -> Any?): Res {
    val from = minOf(cursor?.toIntOrNull() ?: 0, all.size)
    val to = minOf(all.size, from + 10)
    return Res(200, o(listKey to all.subList(from, to).map(shape), cursorKey to (if (to < all.size) "$to" else null),
        "more_available" to (to < all.size), "big_list" to (to < all.size), "page_size" to 10, "num_results" to to - from, *extra, "status" to "ok"))
}

/** A graphql edge list: [first] items after the offset in [after]. */
internal fun <T> edges(all: List<T>, first: Int, after: String?, shape: (T) -> Any?): Map<String, Any?> {
    val from = minOf(after?.toIntOrNull() ?: 0, all.size)
    val to = minOf(all.size, from + first)
    return o("count" to all.size, "page_info" to o("has_next_page" to (to < all.size), "end_cursor" to (if (to < all.size) "$to" else null)),
        "edges" to all.subList(from, to).map { o("node" to shape(it)) })
}

internal fun StandInServer.friendship(me: Person, u: Person) = o(
    "following" to follows(me, u), "followed_by" to follows(u, me), "blocking" to blocked(me, u), "is_private" to u.is_private,
    "incoming_request" to false, "outgoing_request" to false, "is_bestie" to isBestie(me, u), "is_restricted" to false,
    "muting" to false, "is_muting_reel" to false, "is_blocking_reel" to false)

internal fun StandInServer.userShort(u: Person, me: Person?) = o(
    "pk" to u.pk, "username" to u.username, "full_name" to u.full_name, "profile_pic_url" to img("u${u.pk}"),
    "profile_pic_id" to "${u.pk}_1", "is_private" to u.is_private, "is_verified" to u.is_verified, "is_favorite" to false,
    "is_unpublished" to false, "has_anonymous_profile_picture" to false,
    "latest_reel_media" to (storiesOf(u, true).firstOrNull()?.let { at(it.hoursAgo) } ?: 0), "friendship_status" to me?.let { friendship(it, u) })

/**
 * external_url is always empty and every account is a personal one (account_type 1, is_business
 * false), whatever the user would have set on the live service.
 */
internal fun StandInServer.userFull(u: Person, me: Person) = userShort(u, me) + o(
    "biography" to u.biography, "external_url" to "", "follower_count" to followersOf(u, u).size,
    "following_count" to followingOf(u, u).size, "media_count" to postsOf(u).size,
    "usertags_count" to data.posts.count { u.username in it.tagged }, "total_igtv_videos" to postsOf(u).count { it.title != null },
    "has_highlight_reels" to data.highlights.any { it.owner == u.username },
    "hd_profile_pic_url_info" to o("url" to img("u${u.pk}"), "width" to 1080, "height" to 1080),
    "hd_profile_pic_versions" to listOf(320, 640).map { o("url" to img("u${u.pk}"), "width" to it, "height" to it) },
    "mutual_followers_count" to followersOf(u, me).count { follows(me, it) }, "account_type" to 1, "is_business" to false,
    "has_chaining" to false, "reel_auto_archive" to "on", "allowed_commenter_type" to "any")

/** A user as graphql lists give it (followers, following, likers, owners); id is a string. */
internal fun StandInServer.graphUser(u: Person, me: Person?) = o(
    "id" to "${u.pk}", "username" to u.username, "full_name" to u.full_name, "profile_pic_url" to img("u${u.pk}"),
    "is_private" to u.is_private, "is_verified" to u.is_verified, "followed_by_viewer" to (me != null && follows(me, u)),
    "follows_viewer" to (me != null && follows(u, me)), "requested_by_viewer" to false)

/** The profile that {username}/?__a=1 answers (GraphqlUserModel). */
internal fun StandInServer.graphqlUser(u: Person, me: Person?) = graphUser(u, me) + o(
    "biography" to u.biography, "blocked_by_viewer" to (me != null && data.blocks.any { it[0] == me.username && it[1] == u.username }),
    "has_blocked_viewer" to (me != null && data.blocks.any { it[0] == u.username && it[1] == me.username }),
    "restricted_by_viewer" to "false", "country_block" to false, "external_url" to "", "external_url_linkshimmed" to "",
    "has_ar_effects" to false, "has_channel" to false, "highlight_reel_count" to data.highlights.count { it.owner == u.username },
    "has_requested_viewer" to false, "is_business_account" to false, "is_joined_recently" to false, "business_category_name" to "",
    "category_id" to "", "overall_category_name" to "", "profile_pic_url_hd" to img("u${u.pk}"), "connected_fb_page" to "")

internal fun StandInServer.comments(p: Post, me: Person) = p.comments.mapIndexed { i, c -> Cmt(p.pk * 100 + i + 1, byName(c[0]), c[1], at(p.hoursAgo) + 600L * (i + 1)) }
    .filter { sees(byName(p.owner), it.user) && sees(me, it.user) }

/**
 * Comment likes and threaded replies are always empty edge lists and viewer_has_liked is always
 * false, so no comment here ever shows likes or replies, unlike the live service.
 */
internal fun StandInServer.commentNode(c: Cmt, me: Person) = o(
    "id" to "${c.pk}", "text" to c.text, "created_at" to c.at, "owner" to graphUser(c.user, me), "viewer_has_liked" to false,
    "did_report_as_spam" to false, "is_restricted_pending" to false, "edge_liked_by" to edges(listOf<Any>(), 0, null) { it },
    "edge_threaded_comments" to edges(listOf<Any>(), 0, null) { it })

internal fun StandInServer.restComment(c: Cmt, me: Person) = o(
    "pk" to c.pk, "text" to c.text, "created_at" to c.at, "created_at_utc" to c.at, "user_id" to c.user.pk, "user" to userShort(c.user, me),
    "type" to 0, "status" to "Active", "content_type" to "comment", "bit_flags" to 0, "comment_like_count" to 0,
    "has_liked_comment" to false, "child_comment_count" to 0, "did_report_as_spam" to false, "share_enabled" to false)

internal fun StandInServer.caption(p: Post) = byName(p.owner).let { u ->
    o("pk" to p.pk * 100, "text" to p.caption, "user_id" to u.pk, "media_id" to p.pk, "created_at" to at(p.hoursAgo),
        "created_at_utc" to at(p.hoursAgo), "type" to 1, "status" to "Active", "content_type" to "comment", "user" to userShort(u, null))
}

private fun isVideo(type: String) = type == "GraphVideo"

/** The picture (and video) fields of a graphql media node. */
private fun StandInServer.visual(name: String, type: String) = o(
    "is_video" to isVideo(type), "display_url" to img(name), "thumbnail_src" to img(name),
    "display_resources" to listOf(640, 1080).map { o("src" to img(name), "config_width" to it, "config_height" to it) },
    "thumbnail_resources" to listOf(150, 320).map { o("src" to img(name), "config_width" to it, "config_height" to it) },
    "dimensions" to o("height" to 1080, "width" to 1080), "video_url" to (if (isVideo(type)) video(name) else null))

/** A post as graphql gives it: timeline, media list, IGTV, shortcode_media and tv/?__a=1. */
internal fun StandInServer.mediaNode(p: Post, me: Person): Map<String, Any?> {
    val cs = comments(p, me).map { o("node" to commentNode(it, me)) }
    val ls = likers(p, me)
    val tagged = p.tagged.map { byName(it) }.filter { sees(me, it) }
    return visual("p${p.pk}", p.type) + o(
        "__typename" to p.type, "id" to mediaId(p), "shortcode" to code(p), "taken_at_timestamp" to at(p.hoursAgo),
        "owner" to graphUser(byName(p.owner), me), "title" to p.title, "product_type" to (if (p.title != null) "igtv" else "feed"),
        "edge_media_to_caption" to o("edges" to listOf(o("node" to o("text" to p.caption)))),
        "edge_media_to_comment" to o("count" to cs.size, "edges" to cs, "page_info" to o("has_next_page" to false)),
        "edge_media_preview_comment" to o("count" to cs.size, "edges" to cs),
        "edge_media_preview_like" to o("count" to ls.size, "edges" to ls.map { o("node" to graphUser(it, me)) }),
        "edge_liked_by" to o("count" to ls.size),
        "edge_media_to_tagged_user" to o("edges" to tagged.mapIndexed { i, u -> o("node" to o("user" to graphUser(u, me), "x" to 0.3 + 0.2 * i, "y" to 0.5)) }),
        "edge_sidecar_to_children" to (if (p.children.isEmpty()) null else o("edges" to p.children.mapIndexed { i, t ->
            o("node" to visual("p${p.pk}_$i", t) + o("__typename" to t, "id" to "${p.pk}$i", "edge_media_to_tagged_user" to o("edges" to listOf<Any>())))
        })),
        "video_view_count" to (if (isVideo(p.type)) ls.size * 3 else null), "viewer_has_liked" to (me.username in p.likers),
        "viewer_has_saved" to false, "viewer_has_saved_to_collection" to false, "viewer_can_reshare" to true,
        "viewer_in_photo_of_you" to (me.username in p.tagged), "comments_disabled" to false)
}

private fun StandInServer.candidates(name: String, w: Int, h: Int) = o("candidates" to listOf(1, 3).map {
    o("url" to img(name), "width" to w / it, "height" to h / it, "scans_profile" to "e15")
})

private fun StandInServer.videoVersions(name: String, w: Int, h: Int) = listOf(o("id" to name, "type" to 101, "url" to video(name), "width" to w, "height" to h))

private fun mediaType(type: String) = when (type) { "GraphVideo" -> 2; "GraphSidecar" -> 8; else -> 1 }

/** A post as the REST feeds give it (Item, MediaItemModel). */
internal fun StandInServer.restItem(p: Post, me: Person): Map<String, Any?> {
    val owner = byName(p.owner)
    val name = "p${p.pk}"
    // has_more_comments is always false, every picture is a fixed 1080 square, and a video always
    // lasts 12 seconds. Its view count is three times the stored likers rather than a counted
    // figure.
    return o(
        "id" to mediaId(p), "pk" to p.pk, "code" to code(p), "media_type" to mediaType(p.type), "taken_at" to at(p.hoursAgo),
        "device_timestamp" to at(p.hoursAgo), "caption" to caption(p), "caption_is_edited" to false,
        "like_count" to likers(p, me).size, "has_liked" to (me.username in p.likers), "comment_count" to comments(p, me).size,
        "user" to userShort(owner, me), "photo_of_you" to (me.username in p.tagged),
        "usertags" to o("in" to p.tagged.map { byName(it) }.filter { sees(me, it) }.map { o("user" to userShort(it, me), "position" to listOf(0.5, 0.5)) }),
        "original_width" to 1080, "original_height" to 1080, "image_versions2" to candidates(name, 1080, 1080),
        "video_versions" to (if (isVideo(p.type)) videoVersions(name, 1080, 1080) else null),
        "video_duration" to (if (isVideo(p.type)) 12.0 else null), "view_count" to (if (isVideo(p.type)) p.likers.size * 3 else null),
        "carousel_media_count" to (if (p.children.isEmpty()) null else p.children.size),
        "carousel_media" to (if (p.children.isEmpty()) null else p.children.mapIndexed { i, t ->
            o("id" to "${p.pk}${i}_${owner.pk}", "pk" to "${p.pk}$i".toLong(), "carousel_parent_id" to mediaId(p), "media_type" to mediaType(t),
                "original_width" to 1080, "original_height" to 1080, "image_versions2" to candidates("${name}_$i", 1080, 1080),
                "video_versions" to (if (isVideo(t)) videoVersions("${name}_$i", 1080, 1080) else null))
        }),
        "can_viewer_save" to true, "can_viewer_reshare" to true, "comment_likes_enabled" to true, "has_more_comments" to false)
}

/** A story as the REST reels give it (StoryItemModel, ReelItem). */
internal fun StandInServer.storyItem(s: Story, me: Person): Map<String, Any?> {
    val owner = byName(s.owner)
    val viewers = people(s.viewers, owner, me).size
    return o(
        "id" to "${s.pk}_${owner.pk}", "pk" to s.pk, "code" to "St${s.pk}", "taken_at" to at(s.hoursAgo), "device_timestamp" to at(s.hoursAgo),
        "expiring_at" to at(s.hoursAgo) + 86400, "media_type" to (if (s.video) 2 else 1), "original_width" to 1080, "original_height" to 1920,
        "image_versions2" to candidates("s${s.pk}", 1080, 1920), "video_versions" to (if (s.video) videoVersions("s${s.pk}", 1080, 1920) else null),
        "video_duration" to (if (s.video) 5.0 else null), "viewer_count" to viewers, "total_viewer_count" to viewers,
        "user" to userShort(owner, me), "is_reel_media" to true, "can_reply" to true, "can_reshare" to true, "can_viewer_save" to true,
        "story_is_saved_to_archive" to true, "supports_reel_reactions" to true, "photo_of_you" to false)
}

/** A reel: one user's (or one archive day's, or one highlight's) stories, newest first. */
internal fun StandInServer.reel(id: String, stories: List<Story>, owner: Person, me: Person): Map<String, Any?> {
    val latest = stories.firstOrNull()?.let { at(it.hoursAgo) }
    return o("id" to id, "items" to stories.map { storyItem(it, me) }, "user" to userShort(owner, me), "latest_reel_media" to latest,
        "expiring_at" to latest?.plus(86400), "media_count" to stories.size, "reel_type" to "user_reel", "seen" to 0,
        "can_reply" to true, "can_reshare" to true, "prefetch_count" to 0, "has_besties_media" to false)
}

/** A story as graphql highlight items give it. */
internal fun StandInServer.storyNode(s: Story) = o(
    "__typename" to (if (s.video) "GraphStoryVideo" else "GraphStoryImage"), "id" to "${s.pk}_${byName(s.owner).pk}",
    "display_url" to img("s${s.pk}"), "display_resources" to listOf(640, 1080).map { o("src" to img("s${s.pk}"), "config_width" to it, "config_height" to it * 16 / 9) },
    "taken_at_timestamp" to at(s.hoursAgo), "expiring_at_timestamp" to at(s.hoursAgo) + 86400, "is_video" to s.video,
    "video_resources" to (if (s.video) listOf(o("src" to video("s${s.pk}"), "config_width" to 720, "config_height" to 1280, "profile" to "MAIN")) else null),
    "video_duration" to (if (s.video) 5.0 else null), "dimensions" to o("height" to 1920, "width" to 1080))

internal fun StandInServer.highlightNode(h: Highlight) = o(
    "__typename" to "GraphHighlightReel", "id" to h.id, "title" to h.title,
    "cover_media" to o("thumbnail_src" to img("s${h.stories.first()}")), "cover_media_cropped_thumbnail" to o("url" to img("s${h.stories.first()}")),
    "owner" to graphUser(byName(h.owner), null))
