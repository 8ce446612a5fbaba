/*
 * Pulls paged remote lists through the repository's api and merges them into Room tables keyed by
 * the owner's id, flagging additions and removals. Every public sync runs on Dispatchers.IO and
 * makes blocking Retrofit execute calls through fetch, which turns a reply without a body into an
 * IOException. Only the two follower syncs catch exceptions and return false; the others let them
 * reach the caller. readPages is the shared pager: each source lambda returns one page's items and
 * the next cursor, and next() derives that cursor from graphql page_info. Rows come from engaged
 * or metadata, are changed in memory, and are then written with insert calls, with per-user
 * tallies written last through storeCounts.
 */
package com.pritador.instalib.repository

import com.pritador.instalib.database.InstaLibDatabase
import com.pritador.instalib.database.models.EngagedUserModel
import com.pritador.instalib.database.models.EngagedUserWithMetadataModel
import com.pritador.instalib.database.models.InstaUserMetadataModel
import com.pritador.instalib.database.models.MediaCommenterModel
import com.pritador.instalib.database.models.MediaLikerModel
import com.pritador.instalib.database.models.MediaModel
import com.pritador.instalib.database.models.NotificationEntityModel
import com.pritador.instalib.database.models.StoryModel
import com.pritador.instalib.database.models.StoryViewerModel
import com.pritador.instalib.enums.NotificationTypes
import com.pritador.instalib.InstalibSDK
import com.pritador.instalib.models.Item
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import java.io.IOException
import java.util.Date

/**
 * The batch sync that the workers run through InstaLibRepository. It reads the owner's followers,
 * following, posts and stories page by page, stores them for the owner, and marks what changed
 * since the previous run.
 */
internal class InstaLibBatchSync(private val repository: InstaLibRepository, db: InstaLibDatabase) {

    private val appUserDao = db.appUserDao()
    private val engagedUserDao = db.engagedUserDao()
    private val mediaDao = db.mediaDao()
    private val notificationDao = db.notificationDao()
    private val storyDao = db.storyDao()
    /**
     * A getter, so the repository's lazily built api is created only when a sync first uses it,
     * not when this class is built.
     */
    private val api get() = repository.api

    /**
     * Followers and following. A former follower missing from both lists has closed the account
     * (its info answers 404), blocked the owner (friendships/show says blocking) or unfollowed.
     * The first run of an owner (AppUserModel.isDataInit unset) marks nobody new.
     */
    suspend fun syncFriendships(userId: Long?): Boolean = withContext(Dispatchers.IO) {
        // Any exception ends the sync with false, including the IOException from fetch and the
        // NullPointerException from a null userId. Writes made before the failure are not undone
        // here.
        try {
            val owner = userId!!
            // Reads every follower page. associateBy keeps the last row for a repeated id, and the
            // !! throws for a node without an id, which fails the whole sync.
            val followers = followers(owner, InstaLibRepository.PAGE_SIZE, Int.MAX_VALUE).associateBy { it.userId!! }
            // The following list is paged the same way, PAGE_SIZE (50) users per graphql page,
            // until has_next_page is no longer true.
            val followings = readPages(Int.MAX_VALUE) { after ->
                val edge = api.getFollowingList(repository.variables("id", owner, InstaLibRepository.PAGE_SIZE, after)).fetch().data?.user?.edge_follow
                edge?.edges.orEmpty().mapNotNull { it.node?.run { metadata(id, username, full_name, profile_pic_url, is_private, is_verified) } } to
                        next(edge?.page_info?.has_next_page, edge?.page_info?.end_cursor)
            }.associateBy { it.userId!! }
            // If no app user matches the owner, firstRun stays true, and isDataInit is never set
            // at the end, so every later run is also treated as a first run.
            val appUser = appUserDao.getAllUsers().firstOrNull { it.userId == owner }
            // Example: on the first sync every follower is absent from oldFollowerIds, and this
            // flag stops all of them from being reported as new.
            val firstRun = appUser?.isDataInit != true
            // The stored ids must be read before the loops below rewrite the flags; read
            // afterwards, they would already match the fresh lists and no change would show.
            val oldFollowerIds = engagedUserDao.getFollowerIds(owner).toSet()
            val oldFollowingIds = engagedUserDao.getFollowingIds(owner).toSet()

            // When an id is in both maps, the plus keeps the following entry, so that user's
            // metadata is stored once.
            engagedUserDao.insertMetadataList((followers + followings).values.toList())
            for (id in followers.keys + followings.keys) {
                val engaged = engaged(id, owner)
                engaged.isFollower = id in followers
                engaged.isYouFollowing = id in followings
                engaged.isBlockMe = false
                // Example: id 7 is a current follower, is absent from oldFollowerIds, and this is
                // not the first run, so 7 is flagged new and a NEW_FOLLOWERS notification is
                // stored.
                if (engaged.isFollower && id !in oldFollowerIds && !firstRun) newFollower(engaged)
                // A user who is still followed but no longer follows back counts as lost here,
                // without any remote check.
                if (!engaged.isFollower && id in oldFollowerIds) lostFollower(engaged, NotificationTypes.LOST_FOLLOWERS)
                engagedUserDao.insertEngagedUser(engaged)
            }
            // Example: old followers {1,2}, old following {3}, current followers {1} and following
            // {} leave 2 and 3 to check remotely.
            for (id in oldFollowerIds + oldFollowingIds - followers.keys - followings.keys) {
                val engaged = engaged(id, owner)
                val wasFollower = engaged.isFollower
                engaged.isFollower = false
                engaged.isYouFollowing = false
                // execute is used instead of fetch so that a 404 can be read as a closed account
                // rather than thrown. That case only marks the metadata, and sends no
                // notification.
                if (api.getUserInfo(id).execute().code() == 404) {
                    engagedUserDao.findInstaUserMetadataByUserId(id)?.let {
                        it.isAccountDeletedOrDisabled = true
                        engagedUserDao.updateInstaUserMetadata(it)
                    }
                } else if (api.getFriendshipShow(id).fetch().blocking == true) {
                    engaged.isBlockMe = true
                    lostFollower(engaged, NotificationTypes.BLOKCED_FOLLOWERS)
                } else if (wasFollower) lostFollower(engaged, NotificationTypes.LOST_FOLLOWERS)
                engagedUserDao.insertEngagedUser(engaged)
            }
            // The best friends list pages by max_id: next_max_id is used directly as the cursor,
            // and a null next_max_id ends the loop.
            val besties = readPages(Int.MAX_VALUE) { maxId ->
                api.getUserBestiesList(maxId).fetch().let { page -> page.users.orEmpty().mapNotNull { it?.run { metadata(pk, username, full_name, profile_pic_url, is_private, is_verified) } } to page.next_max_id }
            }
            engagedUserDao.insertMetadataList(besties)
            val bestieIds = besties.mapNotNull { it.userId }.toSet()
            // The union of stored best friends and the current list, so stored ones missing from
            // bestieIds are switched off and new ones are switched on.
            for (id in (engagedUserDao.getBestFriends(owner).map { it.engagedUserModel.userId } + bestieIds).distinct()) engaged(id, owner).let {
                it.isBestFriend = id in bestieIds
                engagedUserDao.insertEngagedUser(it)
            }
            // isDataInit is set only after every step above has succeeded, so a failed first run
            // is again treated as a first run next time.
            appUser?.let {
                it.isDataInit = true
                appUserDao.updateUser(it)
            }
            true
        } catch (ex: Exception) {
            ex.printStackTrace()
            false
        }
    }

    /** The newest `count` followers: those not stored as followers yet are new. */
    suspend fun syncLastFollowers(userId: Long?, count: Int): Boolean = withContext(Dispatchers.IO) {
        try {
            val owner = userId!!
            // One page of size count holds the newest followers; no first-run guard applies, so
            // every id not yet stored as a follower is notified.
            val newest = followers(owner, count, 1)
            val oldFollowerIds = engagedUserDao.getFollowerIds(owner).toSet()
            engagedUserDao.insertMetadataList(newest)
            newest.filter { it.userId !in oldFollowerIds }.forEach {
                val engaged = engaged(it.userId!!, owner)
                engaged.isFollower = true
                newFollower(engaged)
                engagedUserDao.insertEngagedUser(engaged)
            }
            true
        } catch (ex: Exception) {
            ex.printStackTrace()
            false
        }
    }

    /** Up to `maxPages` pages of the owner's posts with their likers and commenters. */
    suspend fun syncMedias(userId: Long?, maxPages: Int) = withContext(Dispatchers.IO) {
        // No try here: a null userId or an HTTP error escapes to the caller, and posts already
        // handled keep their writes.
        val owner = userId!!
        // Existing rows are looked up by mediaId so that a post seen before is updated in place
        // through its uid instead of being inserted again.
        val stored = mediaDao.getUserMedias(owner).associateBy { it.mediaId }
        // Reads up to maxPages pages of POSTS_PAGE_SIZE posts. Example: maxPages 1 reads only the
        // newest 12 posts.
        val nodes = readPages(maxPages) { after ->
            val edge = api.getMediaList(repository.variables("id", owner, InstaLibRepository.POSTS_PAGE_SIZE, after)).fetch().data?.user?.edge_owner_to_timeline_media
            edge?.edges.orEmpty().mapNotNull { it.node } to next(edge?.page_info?.has_next_page, edge?.page_info?.end_cursor)
        }
        for (node in nodes) {
            val media = stored[node.id] ?: MediaModel()
            media.mediaId = node.id
            media.userId = owner
            media.ownerUserId = owner
            media.type = node.__typename
            media.shortcode = node.shortcode
            // Falls back to display_url when the node has no thumbnail_src.
            media.thumbnailUrl = node.thumbnail_src ?: node.display_url
            media.takenAt = node.taken_at_timestamp
            // Missing like, comment or view counts are stored as 0 rather than null.
            media.likeCount = node.edge_media_preview_like?.count ?: 0
            media.commentCount = node.edge_media_to_comment?.count ?: 0
            media.viewCount = node.video_view_count ?: 0
            media.lastUpdateDate = Date().time
            // deleteMedia is the DAO's update of the whole row by uid.
            if (media.uid == 0) mediaDao.insertMedia(media) else mediaDao.deleteMedia(media)
            // Each post pages through its full liker and comment lists, so a run costs network
            // calls per post.
            syncLikers(media, owner)
            syncCommenters(media, owner)
        }
        // Both tallies come from DAO queries run after the loop, so they include the likers and
        // commenters written in this run.
        storeCounts(owner, mediaDao.getFollowCounters(owner).associate { it.userId to it.count }) { engaged, n -> engaged.likedPostsCount = n }
        storeCounts(owner, mediaDao.getCounters(owner).associate { it.userId to it.count }) { engaged, n -> engaged.commentedPostsCount = n }
    }

    /** Stores the post's likers; a stored like that is gone gets isDelete (deleteLiker updates the row). */
    private fun syncLikers(media: MediaModel, owner: Long) {
        // Reads all liker pages for the post by shortcode. Every liker's metadata is then stored,
        // and likers without an id are dropped from the id list.
        val likers = readPages(Int.MAX_VALUE) { after ->
            val edge = api.getMediaLikersQuery(repository.variables("shortcode", media.shortcode, InstaLibRepository.PAGE_SIZE, after)).fetch().data?.shortcode_media?.edge_liked_by
            edge?.edges.orEmpty().mapNotNull { it.node?.run { metadata(id, username, full_name, profile_pic_url, is_private, is_verified) } } to
                    next(edge?.page_info?.has_next_page, edge?.page_info?.end_cursor)
        }
        engagedUserDao.insertMetadataList(likers)
        val likerIds = likers.mapNotNull { it.userId }
        for (id in likerIds) {
            val liker = mediaDao.getLiker(media.mediaId, id)
            // A new like gets a fresh row; a like that was marked deleted and appears again is
            // restored by clearing isDelete.
            if (liker == null) mediaDao.insertLiker(MediaLikerModel().also {
                it.mediaId = media.mediaId
                it.userId = id
                it.ownerUserId = owner
            }) else if (liker.isDelete == true) {
                liker.isDelete = false
                mediaDao.deleteLiker(liker)
            }
        }
        // Example: stored likers {4,5,6} and current likers {4,6} mark only 5 as deleted. The row
        // stays, with isDelete true.
        for (id in mediaDao.getLikerIds(media.mediaId, owner) - likerIds.toSet()) {
            mediaDao.getLiker(media.mediaId, id)?.let {
                it.isDelete = true
                mediaDao.deleteLiker(it)
            }
        }
    }

    /** Stores the post's comments; a stored comment that is gone gets isDelete. */
    private fun syncCommenters(media: MediaModel, owner: Long) {
        // Reads all parent-comment pages; replies in threads are not stored here.
        val comments = readPages(Int.MAX_VALUE) { after ->
            val edge = api.getMediaCommentsQuery(repository.variables("shortcode", media.shortcode, InstaLibRepository.PAGE_SIZE, after)).fetch().data?.shortcode_media?.edge_media_to_parent_comment
            edge?.edges.orEmpty().mapNotNull { it.node } to next(edge?.page_info?.has_next_page, edge?.page_info?.end_cursor)
        }
        for (comment in comments) {
            // A comment without an owner is skipped, but its id still enters commentIds below, so
            // a stored row with that id is not marked deleted.
            val author = comment.owner ?: continue
            // Metadata is inserted only when none exists, so a known author's stored name and
            // picture are not refreshed from comments.
            if (engagedUserDao.findInstaUserMetadataByUserId(author.id) == null)
                // Comment owners carry no full name or private flag, so those fields are passed as
                // null.
                engagedUserDao.insertMetadata(metadata(author.id, author.username, null, author.profile_pic_url, null, author.is_verified))
            mediaDao.insertCommenter(MediaCommenterModel().also {
                // A null comment id or author id is stored as 0.
                it.commentId = comment.id ?: 0
                it.userId = author.id ?: 0
                it.mediaId = media.mediaId
                it.ownerUserId = owner
                it.createdAt = comment.created_at
                it.commentText = comment.text
            })
        }
        val commentIds = comments.mapNotNull { it.id }.toSet()
        // Stored comments of this post whose ids are gone are soft-deleted, as with likers.
        mediaDao.getCommenters(media.mediaId, owner).filter { it.commentId !in commentIds }.forEach {
            it.isDelete = true
            mediaDao.deleteCommenter(it)
        }
    }

    /** The owner's current stories and their viewers; stored stories no longer current are archived. */
    suspend fun syncStories(userId: Long?) = withContext(Dispatchers.IO) {
        // No try here either; a null userId or a failed story fetch escapes to the caller.
        val owner = userId!!
        // One unpaged call; each item reuses its stored StoryModel when one exists, so flags
        // already on the row are carried over.
        val stories = api.getUserStories(owner).fetch().items.orEmpty().map { item ->
            (storyDao.getStoryById(item.id) ?: StoryModel()).apply {
                // A null item id becomes an empty storyId.
                storyId = item.id ?: ""
                this.userId = owner
                viewCount = item.viewer_count ?: 0
                expireAt = item.expiring_at ?: 0
                type = item.media_type
                thumbnailUrl = item.image_versions2?.candidates?.lastOrNull()?.url
                // When type is 2, the source is the last video version; otherwise it is the first
                // image candidate, while the thumbnail is always the last image candidate.
                sourceUrl = if (type == 2) item.video_versions?.lastOrNull()?.url else item.image_versions2?.candidates?.firstOrNull()?.url
                videoDuration = item.video_duration
                isArchived = false
            }
        }
        val currentIds = stories.map { it.storyId }.toSet()
        // Active stored stories that are missing from the current list are archived, and the
        // current ones were reset to isArchived false above.
        storyDao.getActiveStories(owner).filter { it.storyId !in currentIds }.forEach {
            it.isArchived = true
            storyDao.updateStory(it)
        }
        storyDao.insertStories(stories)
        // Viewers are fetched for current stories only, and then the per-user watched counts are
        // recomputed over all stored stories.
        stories.forEach { syncStoryViewers(it.storyId, owner) }
        storeStoriesWatched(owner)
    }

    suspend fun syncArchivedStoryViewers(userId: Long?, storyIds: List<String>?) = withContext(Dispatchers.IO) {
        val owner = userId!!
        // A null list fetches nothing, but the watched counts are still recomputed.
        storyIds.orEmpty().forEach { id ->
            syncStoryViewers(id, owner)
            storyDao.getStoryById(id)?.let {
                // Flags the story whose viewers were fetched again after it was archived.
                it.isRefreshViewsAfterArchive = true
                storyDao.updateStory(it)
            }
        }
        storeStoriesWatched(owner)
    }

    private fun syncStoryViewers(storyId: String, owner: Long) {
        // Reads every viewer page, following next_max_id until it is null.
        val viewers = readPages(Int.MAX_VALUE) { maxId -> api.getStoryViewers(storyId, maxId).fetch().let { it.users.orEmpty() to it.next_max_id } }
        engagedUserDao.insertMetadataList(viewers.map { metadata(it.pk, it.username, it.full_name, it.profile_pic_url, it.is_private, it.is_verified) })
        storyDao.insertStoryViewers(viewers.map { viewer ->
            StoryViewerModel().also {
                it.storyId = storyId
                // A viewer without a pk is stored with userId 0.
                it.userId = viewer.pk ?: 0
                it.ownerUserId = owner
            }
        })
    }

    private fun storeStoriesWatched(owner: Long) {
        // Counts the owner's stored stories that each viewer appears in. Example: viewer 7 listed
        // under stories A and B gets 2.
        val watched = storyDao.getStoriesByOwner(owner).flatMap { storyDao.getStoryViewers(it.storyId) }
            .groupingBy { it.storyViewer.userId }.eachCount().mapValues { it.value.toLong() }
        storeCounts(owner, watched) { engaged, n -> engaged.storiesWatchedCount = n }
    }

    /** youLikedPostsCount: the authors of the posts the owner liked. */
    suspend fun syncLikedFeeds(userId: Long?) = withContext(Dispatchers.IO) {
        // Liked-feed paging continues only while more_available is true; otherwise the cursor is
        // set to null, which stops readPages.
        storePostAuthors(userId!!, engagedUserDao.getMostLikedByYouUsers(userId), { maxId -> api.getLikedFeeds(maxId).fetch().let { it.items.orEmpty() to it.next_max_id.takeIf { _ -> it.more_available == true } } }) { engaged, n ->
            engaged.youLikedPostsCount = n
        }
    }

    /** taggedYouPostsCount: the authors of the posts that tag the owner. */
    suspend fun syncTaggedFeeds(userId: Long?) = withContext(Dispatchers.IO) {
        val owner = userId!!
        // The tagged feed is paged with the repository's rankToken and the same more_available
        // rule.
        storePostAuthors(owner, engagedUserDao.getMostTaggedYouUsers(owner), { maxId -> api.getUserTaggedFeedList(owner, repository.rankToken, maxId).fetch().let { it.items.orEmpty() to it.next_max_id.takeIf { _ -> it.more_available == true } } }) { engaged, n ->
            engaged.taggedYouPostsCount = n
        }
    }

    /** `counted`: the users whose stored count came from this feed, so that one no longer in it goes back to 0. */
    private fun storePostAuthors(owner: Long, counted: List<EngagedUserWithMetadataModel>, page: (String?) -> Pair<List<Item>, String?>, set: (EngagedUserModel, Long) -> Unit) {
        // Reads at most InstalibSDK.mediaMaxPageCount pages, and drops items without a user.
        val authors = readPages(InstalibSDK.mediaMaxPageCount, page).mapNotNull { it.user }
        engagedUserDao.insertMetadataList(authors.distinctBy { it.pk }.map { metadata(it.pk, it.username, it.full_name, it.profile_pic_url, it.is_private, it.is_verified) })
        // Example: if three liked items were posted by pk 8, user 8 gets 3. Users passed in
        // counted who no longer appear are set back to 0.
        storeCounts(owner, authors.mapNotNull { it.pk }.groupingBy { it }.eachCount().mapValues { it.value.toLong() }, counted.map { it.engagedUserModel.userId }, set)
    }

    /**
     * Shared follower pager: first is the page size and maxPages the page cap, so
     * syncLastFollowers can read a single page.
     */
    private fun followers(owner: Long, first: Int, maxPages: Int) = readPages(maxPages) { after ->
        val edge = api.getFollowers(repository.variables("id", owner, first, after)).fetch().data?.user?.edge_followed_by
        edge?.edges.orEmpty().mapNotNull { it.node?.run { metadata(id, username, full_name, profile_pic_url, is_private, is_verified) } } to
                next(edge?.page_info?.has_next_page, edge?.page_info?.end_cursor)
    }

    /**
     * Only changes flags and stores a notification; the caller must still write the engaged row.
     */
    private fun newFollower(engaged: EngagedUserModel) {
        engaged.isNewFollower = true
        engaged.isUnfollower = false
        notificationDao.insert(NotificationEntityModel(engaged.ownerUserId, NotificationTypes.NEW_FOLLOWERS))
    }

    private fun lostFollower(engaged: EngagedUserModel, type: NotificationTypes) {
        // isUnfollower is true only for LOST_FOLLOWERS, so a blocking user is not flagged as an
        // unfollower.
        engaged.isUnfollower = type == NotificationTypes.LOST_FOLLOWERS
        engaged.isNewFollower = false
        notificationDao.insert(NotificationEntityModel(engaged.ownerUserId, type))
    }

    /**
     * Sets a count on each of the owner's engaged users, adding rows for counted users without one;
     * `counted` (by default those with likes or comments) are the users that the stored counts may come from.
     */
    private fun storeCounts(owner: Long, counts: Map<Long, Long>,
                            counted: List<Long> = engagedUserDao.findEngagedUsersByOwnerId(owner).map { it.userId }, set: (EngagedUserModel, Long) -> Unit) {
        // Example: counted [1,2,9], counts {2:3,5:1} and owner 9 give the ids 1, 2 and 5, set to
        // 0, 3 and 1.
        val ids = counted + counts.keys - owner
        for (id in ids.distinct()) engaged(id, owner).let {
            set(it, counts[id] ?: 0)
            engagedUserDao.insertEngagedUser(it)
        }
    }

    /**
     * A new model is returned unsaved, so nothing is stored until the caller inserts it.
     */
    private fun engaged(id: Long, owner: Long): EngagedUserModel = engagedUserDao.findEngagedUser(id, owner)
        ?: EngagedUserModel().also {
            it.userId = id
            it.ownerUserId = owner
        }

    private fun metadata(id: Long?, userName: String?, fullName: String?, picture: String?, private: Boolean?, verified: Boolean?) =
        InstaUserMetadataModel().also {
            it.userId = id
            it.userName = userName
            it.fullName = fullName
            it.profilePictureUrl = picture
            it.isPrivate = private
            it.isVerified = verified
        }

    /**
     * Returns the cursor only when hasNext is exactly true; a null or false flag ends paging even
     * if a cursor is present.
     */
    private fun next(hasNext: Boolean?, cursor: String?) = cursor.takeIf { hasNext == true }

    /** Reads pages, each given the previous page's cursor, until there is none or `maxPages` are read. */
    private fun <T> readPages(maxPages: Int, page: (String?) -> Pair<List<T>, String?>): List<T> {
        // Every item of every page read is kept in order, duplicates included.
        val items = ArrayList<T>()
        var cursor: String? = null
        var count = 0
        // A do-while, so at least one page is always read. Example: maxPages 1 (or 0) reads one
        // page, and maxPages 3 stops after three pages even when a cursor remains.
        do {
            val (pageItems, next) = page(cursor)
            items.addAll(pageItems)
            cursor = next
        } while (cursor != null && ++count < maxPages)
        return items
    }

    /** An answer without a body (an HTTP error) fails the sync instead of reading as an empty list. */
    private fun <T> Call<T>.fetch(): T = execute().run { body() ?: throw IOException("HTTP ${code()} ${raw().request().url()}") }
}
