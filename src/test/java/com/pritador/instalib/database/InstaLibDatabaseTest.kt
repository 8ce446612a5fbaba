/*
 * Tests InstaLibDatabase's Room DAO queries on an in-memory database that is built fresh for each
 * test and closed after it, so no rows carry over between tests. setUp seeds owner 1's engaged
 * users through user, which writes a metadata row and an engaged-user row per id. It also adds a
 * row for user 10 under owner 2, which owner-1 queries must leave out. Each test calls one or a
 * few DAOs and compares ids, names or counts in returned order, so list order is part of every
 * check.
 */
package com.pritador.instalib.database

import android.app.Application
import androidx.room.Room
import com.pritador.instalib.database.models.AppUserModel
import com.pritador.instalib.database.models.EngagedUserBookmarkedModel
import com.pritador.instalib.database.models.EngagedUserModel
import com.pritador.instalib.database.models.EngagedUserWithMetadataModel
import com.pritador.instalib.database.models.InstaUserMetadataModel
import com.pritador.instalib.database.models.MediaModel
import com.pritador.instalib.database.models.NotificationEntityModel
import com.pritador.instalib.database.models.StoryViewerModel
import com.pritador.instalib.database.models.UserDashboardDetailView
import com.pritador.instalib.database.models.UserStoryViewCountModel
import com.pritador.instalib.enums.NotificationTypes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A plain Application: these tests need only the database, not the app's start-up.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstaLibDatabaseTest {
    private val owner = 1L
    private lateinit var db: InstaLibDatabase
    private lateinit var dao: EngagedUserDao

    // Owner 1's circle: 10 mutual, 11 new follower not followed back, 12 followed only,
    // 13 non-follower liker, 14 non-follower commenter, 15 lost, 16 blocked, 17 closed account.
    @Before
    fun setUp() {
        // allowMainThreadQueries lets the tests call the DAOs directly on the Robolectric test
        // thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), InstaLibDatabase::class.java)
            .allowMainThreadQueries().build()
        dao = db.engagedUserDao()
        user(10) { isFollower = true; isYouFollowing = true; likedPostsCount = 5; commentedPostsCount = 1 }
        user(11) { isFollower = true; isNewFollower = true; likedPostsCount = 2; commentedPostsCount = 4 }
        user(12) { youFollowing = true }
        user(13) { likedPostsCount = 3 }
        user(14) { commentedPostsCount = 2 }
        user(15) { isUnfollower = true }
        user(16) { isBlockMe = true }
        user(17, closed = true) {}
        // Same user id under owner 2, with more likes than any owner-1 user; if it were counted
        // for owner 1, user 10 would appear twice or rank differently.
        user(10, ownerId = 2) { isFollower = true; likedPostsCount = 9 }
    }

    @After
    fun tearDown() = db.close()

    /**
     * The metadata row carries no owner, so both rows for id 10 share the name u10; flags is
     * applied to the engaged row before it is inserted.
     */
    private fun user(id: Long, ownerId: Long = owner, closed: Boolean = false, flags: EngagedUserModel.() -> Unit) {
        dao.insertMetadata(InstaUserMetadataModel().apply { userId = id; userName = "u$id"; isAccountDeletedOrDisabled = closed })
        dao.insertEngagedUser(EngagedUserModel().apply { userId = id; ownerUserId = ownerId; flags() })
    }

    private fun ids(list: List<EngagedUserWithMetadataModel>) = list.map { it.userMetadataModel.userId }

    private fun counts(list: List<UserStoryViewCountModel>) = list.map { "${it.userName}:${it.views}" }

    @Test
    fun followersAndFollowingsSplitByDirection() {
        assertEquals(listOf(11L), ids(dao.getFollowersNotFollowingBack(owner)))
        assertEquals(listOf(12L), ids(dao.getFollowingNonFollowers(owner)))
    }

    @Test
    fun lostAndGainedFollowers() {
        assertEquals(listOf(15L), ids(dao.findUnfollowersWithMetadata(owner)))
        assertEquals(listOf(11L), ids(dao.getNewFollowers(owner)))
    }

    @Test
    fun followersRankedByLikesAndComments() {
        // By likes, 10 (5) comes before 11 (2). In getTopCommentingFollowers, 11 (4 comments)
        // comes before 10 (1). Owner 2's row for 10, with 9 likes, appears in none of these lists.
        assertEquals(listOf(10L, 11L), ids(dao.getTopLikedFollowers(owner)))
        assertEquals(listOf(11L, 10L), ids(dao.findTopEngagedFollowers(owner)))
        assertEquals(listOf(11L, 10L), ids(dao.getTopCommentingFollowers(owner)))
        assertEquals(listOf(10L, 11L), ids(dao.getFollowersByCommentCount(owner)))
    }

    @Test
    fun nonFollowersWhoLikeOrComment() {
        // 13 only liked (3) and 14 only commented (2), and neither follows the owner, so both are
        // engaged non-followers and each appears only in the ranking for its own kind of
        // engagement.
        assertEquals(listOf(13L, 14L), ids(dao.getEngagedNonFollowers(owner)))
        assertEquals(listOf(13L), ids(dao.getNonFollowersByLikes(owner)))
        assertEquals(listOf(14L), ids(dao.getTopCommentedNonFollowers(owner)))
    }

    @Test
    fun blockedAndClosedAccounts() {
        assertEquals(listOf(16L), ids(dao.getBlockedUsers(owner)))
        // getClosedAccounts takes no owner id, and its rows are read through userId.
        assertEquals(listOf(17L), dao.getClosedAccounts().map { it.userId })
    }

    @Test
    fun bookmarkIsRemovedForItsOwnerAndUser() {
        dao.insertBookmarkedUser(EngagedUserBookmarkedModel().apply { userId = 13; ownerUserId = owner })
        dao.insertBookmarkedUser(EngagedUserBookmarkedModel().apply { userId = 14; ownerUserId = owner })
        // Only the bookmark matching both owner 1 and user 13 is removed, and 14's stays.
        dao.deleteByUserIds(owner, 13L)
        assertEquals(listOf(14L), dao.findEngagedUserBookmarksWithMetadata(owner).map { it.bookmarkedModel?.userId })
    }

    @Test
    fun dashboardCountsTheOwnersRelationsAndMedia() {
        val media = db.mediaDao()
        media.insertMedia(MediaModel().apply { ownerUserId = owner; type = "GraphVideo"; likeCount = 3; commentCount = 1 })
        media.insertMedia(MediaModel().apply { ownerUserId = owner; type = "GraphImage"; likeCount = 4; commentCount = 2 })
        // Owner 2's image with 50 likes must not change owner 1's figures.
        media.insertMedia(MediaModel().apply { ownerUserId = 2; type = "GraphImage"; likeCount = 50 })
        assertEquals(
            UserDashboardDetailView(1, 1, 1, 1, 1, 1, 1, 7, 3, 2, 1, 1, 2, 2),
            db.userStatsDao().getDashboardStats(owner, "GraphVideo")
        )
    }

    @Test
    fun storyViewerCountsSplitFollowersFromNonFollowers() {
        // User 99's engaged row belongs to owner 3, so for owner 1 it counts as a non-follower
        // viewer.
        user(99, ownerId = 3) {}
        fun view(story: String, viewer: Long, ownerId: Long = owner) =
            StoryViewerModel().apply { storyId = story; userId = viewer; ownerUserId = ownerId }
        db.storyDao().insertStoryViewers(listOf(
            view("s1", 10), view("s2", 10), view("s1", 11), view("s1", 13),
            view("s1", 99), view("s2", 99), view("s9", 11, ownerId = 2)
        ))
        val stories = db.storyDao()
        // Follower 10 viewed s1 and s2 (2) and 11 viewed s1 (1); the owner-2 view of s9 is
        // excluded. In the expectations, each query pair lists the same users highest-first in one
        // query and lowest-first in the other, and non-followers 99 (2) and 13 (1) follow the same
        // pattern.
        assertEquals(listOf("u10:2", "u11:1"), counts(stories.getFollowedStoryViewCounts(owner)))
        assertEquals(listOf("u11:1", "u10:2"), counts(stories.getOwnStoryViewCounts(owner)))
        assertEquals(listOf("u99:2", "u13:1"), counts(stories.getRecentStoryViewCounts(owner)))
        assertEquals(listOf("u13:1", "u99:2"), counts(stories.getArchivedStoryViewCounts(owner)))
    }

    @Test
    fun switchingTheDefaultAccount() {
        val users = db.appUserDao()
        users.insert(AppUserModel().apply { userName = "a"; isDefault = true })
        users.insert(AppUserModel().apply { userName = "b" })
        val b = users.getAllUsers().first { it.userName == "b" }
        // Every default flag is cleared before b's is set, so only one user is default after
        // updateUser.
        users.updateAllDefaultToFalse()
        b.default = true
        users.updateUser(b)
        assertEquals(listOf("b"), users.getAllUsers().filter { it.isDefault }.map { it.userName })
        assertEquals("b", users.getDefaultUser().userName)
    }

    @Test
    fun deletingAnAccountByItsUserId() {
        val users = db.appUserDao()
        users.insert(AppUserModel().apply { userName = "a"; userId = 2 })
        users.insert(AppUserModel().apply { userName = "b"; userId = 70 })
        // Rows are removed by their userId field; userName "b" with userId 70 stays.
        users.deleteByUserId(2L)
        assertEquals(listOf("b"), users.getAllUsers().map { it.userName })
    }

    @Test
    fun notificationsAreDeletedByOwnerThenAllWithoutTouchingMedia() {
        val notifications = db.notificationDao()
        // Owner 1 gets one notification and owner 2 gets two, so deleteByUserId(2) has to remove
        // two rows.
        listOf(owner, 2L, 2L).forEach { notifications.insert(NotificationEntityModel(it, NotificationTypes.NEW_FOLLOWERS)) }
        db.mediaDao().insertMedia(MediaModel().apply { userId = owner; ownerUserId = owner })
        notifications.deleteByUserId(2L)
        assertEquals(listOf(owner), notifications.getByOwnerUserId(owner).map { it.ownerUserId })
        assertEquals(0, notifications.getByOwnerUserId(2L).size)
        notifications.deleteAll()
        assertEquals(0, notifications.getByOwnerUserId(owner).size)
        // The media row inserted above survives both notification deletes.
        assertEquals(1, db.mediaDao().getUserMedias(owner).size)
    }
}
