/*
 * Names the report kinds a menu action can select, from like and comment rankings to follower
 * changes and story views.
 */
package com.garlazo.ins.unfollowers.report.enums

enum class MenuActionType {
    /**
     * NONE is first, so its ordinal is 0; reordering constants shifts every ordinal.
     */
    NONE,
    MOST_LIKE,
    MOST_COMMENT,
    MOST_LIKE_NOT_FOLLOW,
    MOST_COMMENT_NOT_FOLLOW,
    LEAST_LIKE,
    LEAST_COMMENT,
    WATCHED_NOT_FOLLOWERS,
    MEDIA_MOST_LIKE,
    MEDIA_MOST_COMMENT,
    LOST_FOLLOWERS,
    GAINED_FOLLOWERS,
    BLOCKED_FOLLOWERS,
    INACTIVE_FOLLOWERS,
    NOT_FOLLOW_FOLLOWINGS,
    NOT_YOU_FOLLOW_FOLLOWERS,
    SECRET_STORY_WATCH,
    STORY_LIST,
    MOST_WATCHED_STORIES,
    LEAST_WATCHED_STORIES,
    MOST_WATCHED_STORIES_FOLLOWERS,
    LEAST_WATCHED_STORIES_FOLLOWERS
}
