/*
 * Tests InstalibSDK's repository and MainViewModel for an account signed in through
 * StandInAccount, covering sign-in, account lists and rankings, follow actions, posts, stories,
 * the story archive and search. The file also defines the LiveData helpers await and names, which
 * the batch-sync and worker tests import. Some tests sync first. Others call a single repository
 * refresh such as getLikedFeedsBash or getUserStoriesBatch through io and then read the result
 * from LiveData.
 */
package com.pritador.instalib.repository

import androidx.lifecycle.LiveData
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import com.garlazo.ins.unfollowers.report.StandInAccount
import com.garlazo.ins.unfollowers.report.StandInAccount.OWNER
import com.garlazo.ins.unfollowers.report.StandInAccount.io
import com.garlazo.ins.unfollowers.report.view.activities.BaseActivity
import com.garlazo.ins.unfollowers.report.viewmodel.MainViewModel
import com.garlazo.ins.unfollowers.report.workmanager.RefreshArchivedStoryViewersWorkManager
import com.garlazo.standin.StandInServer
import com.google.gson.Gson
import com.pritador.instalib.InstalibSDK
import com.pritador.instalib.database.models.EngagedUserWithMetadataModel
import com.pritador.instalib.security.LicenseVerifier
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Waits (running the main looper) for the first value. */
internal fun <T> LiveData<T>.await(): T {
    // Only the first non-null value is returned; later updates are not waited for.
    StandInAccount.waitUntil { value != null }
    return value!!
}

/**
 * Gives the usernames in the order the LiveData list holds them, so callers can compare either
 * lists or sets.
 */
internal fun LiveData<List<EngagedUserWithMetadataModel>>.names() = await().map { it.userMetadataModel.userName }

@RunWith(RobolectricTestRunner::class)
class InstaLibRepositoryTest {
    private lateinit var server: StandInServer
    private lateinit var viewModel: MainViewModel
    private val repository get() = InstalibSDK.getRepository()

    @Before
    fun setUp() {
        server = StandInAccount.signIn()
        viewModel = MainViewModel(BaseActivity.defaultUser!!)
    }

    @After
    fun tearDown() = server.stop()

    private fun id(name: String) = server.userId(name)

    @Test
    fun signingInThenCurrentUserGivesTheOwnersAccount() {
        // saveUser gets the cookie the server issues for OWNER, and the stored user's pk must
        // equal the server's owner id.
        val user = viewModel.saveUser(server.cookieFor(OWNER)).await().user!!
        assertEquals(server.ownerId, user.pk)
        assertEquals(OWNER, user.username)
    }

    @Test
    fun licenceVerificationRecordsTheRefusal() {
        runBlocking { LicenseVerifier.verifyLicense(RuntimeEnvironment.getApplication(), "") }
        // The outcome is read afterwards from LicenseVerifier.result, which the call fills in.
        assertEquals(0, LicenseVerifier.result!!.status)
        assertEquals("license refused", LicenseVerifier.result!!.message)
    }

    @Test
    fun accountListsAndRankingsFollowTheSyncedAccount() {
        StandInAccount.sync(server)
        assertEquals(setOf("hana.reef", "ivo.stone"), viewModel.followingsNotFollowYou.names().toSet())
        assertEquals(setOf("eli.park", "fern.ode", "gus.hale"), viewModel.followersYouNotFollow.names().toSet())
        // The rankings are compared as lists, so their order counts, while the plain account lists
        // above are compared as sets.
        assertEquals(listOf("max.nova", "hana.reef"), viewModel.mostLikeNotFollowUsers.names())
        assertEquals(listOf("max.nova"), viewModel.mostCommentNotFollowUsers.names())
        assertEquals(setOf("alex.rowe", "bea.sol"), repository.yourBesties.names().toSet())
    }

    @Test
    fun deletingAllNotificationsKeepsTheMedia() {
        StandInAccount.sync(server)
        server.follow(id("max.nova"), server.ownerId)
        server.unfollow(id("gus.hale"), server.ownerId)
        StandInAccount.sync(server)
        // One follow and one unfollow between the two syncs give two notifications.
        assertEquals(2, io { repository.getNotifications() }.size)
        io { repository.deleteAllNotifications() }
        assertEquals(0, io { repository.getNotifications() }.size)
        // Six owner media rows remain after the notifications are deleted.
        assertEquals(6, io { InstalibSDK.getDb().mediaDao().getUserMedias(server.ownerId) }.size)
    }

    @Test
    fun aLikeTakenBackIsNoLongerCountedAtTheNextLikedFeedSync() {
        io { repository.getLikedFeedsBash(server.ownerId) }
        assertTrue("bea.sol" in repository.youMostLikedUsers.names())
        // The owner withdraws the like on post 2301, so the next liked-feed sync must drop that
        // user from the most-liked list.
        server.unlike(server.ownerId, "2301")
        io { repository.getLikedFeedsBash(server.ownerId) }
        assertEquals(false, "bea.sol" in repository.youMostLikedUsers.names())
    }

    @Test
    fun followAndUnfollowChangeTheStandInAndTheStoredState() {
        StandInAccount.sync(server)
        val alex = id("alex.rowe")
        // The unfollow must report following as false both in its own response and in a separate
        // friendshipShow call.
        assertEquals(false, viewModel.unfollowUser(alex).await().friendship_status?.following)
        assertEquals(false, io { repository.friendshipShow(alex) }!!.following)
        // The stored engaged row is marked as not followed through updatefollowingStateDb so that
        // the list read next includes the user.
        io { repository.getEngagedUser(alex)!!.also { it.youFollowing = false; viewModel.updatefollowingStateDb(it) } }
        assertTrue("alex.rowe" in viewModel.followersYouNotFollow.names())
        assertEquals(true, viewModel.followUser(alex).await().friendship_status?.following)
    }

    @Test
    fun friendshipStatusesOfSeveralUsers() {
        val ids = arrayListOf(id("alex.rowe"), id("hana.reef"), id("eli.park"))
        // Maps each id to its (following, is_bestie) pair.
        val statuses = viewModel.getFriendStatusMany(ids).await().associate { it.id to (it.friendship!!.following to it.friendship!!.is_bestie) }
        assertEquals(mapOf(ids[0] to (true to true), ids[1] to (true to false), ids[2] to (false to false)), statuses)
    }

    @Test
    fun postsArePagedByTheirCursor() {
        val first = viewModel.getUserPosts(server.ownerId).await()
        // The first page lists ids 2006 down to 2001 and reports no next page, yet the cursor "4"
        // still returns the last two, 2002 and 2001.
        assertEquals((2006 downTo 2001).map { "${it}_1001" }, first.feedItems!!.map { it.id })
        assertEquals(false, first.hasNextPage)
        assertEquals(listOf("2002_1001", "2001_1001"), viewModel.getUserPosts(server.ownerId, "4").await().feedItems!!.map { it.id })
    }

    @Test
    fun postDetailOfASidecarAndOfAnIgtvVideo() {
        val post = viewModel.getPostDetail("Cq2003").await()
        assertEquals("GraphSidecar", post.__typename)
        // The sidecar's children keep their order: image, video, image.
        assertEquals(listOf("GraphImage", "GraphVideo", "GraphImage"), post.feedNodeModel!!.map { it.__typename })
        assertEquals("Waves at dusk", viewModel.getUserIgtvDetail("Cq2002").await().text)
    }

    @Test
    fun storyTrayAndStoryViewers() {
        assertEquals(listOf("hana.reef", "alex.rowe", "bea.sol", "ivo.stone"), viewModel.getStoryUserlist().await().tray!!.map { it.user!!.username })
        assertEquals(listOf("5102_1009"), viewModel.getUserStorylist(id("hana.reef")).await().items!!.map { it.id })
        io { repository.getUserStoriesBatch(server.ownerId) }
        // userActiveStories holds the owner's two stories only after getUserStoriesBatch has
        // stored them.
        assertEquals(listOf("5001_1001", "5002_1001"), viewModel.userActiveStories.await().map { it.storyId })
        assertEquals(setOf("alex.rowe", "bea.sol", "eli.park", "max.nova", "hana.reef"),
            viewModel.getStoryViewers("5001_1001").await().map { it.userMetadataModel.userName }.toSet())
    }

    @Test
    fun storyArchiveMediasAndTheArchivedViewersWorker() {
        val days = viewModel.getStoryArchieve().await().items!!.map { it.id!! }
        // The archive media response is turned into JSON with Gson so that ids can be read by the
        // path reels, then the day, then items, then id.
        val reels = JSONObject(Gson().toJson(viewModel.getStoryArchieveMedias(ArrayList(days)).await())).getJSONObject("reels")
        val storyIds = days.flatMap { day -> reels.getJSONObject(day).getJSONArray("items").let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("id") } } }
        // StoryInsightsFragment hands the worker the ids joined with ", ".
        val worker = TestListenableWorkerBuilder<RefreshArchivedStoryViewersWorkManager>(RuntimeEnvironment.getApplication())
            .setInputData(workDataOf("storyIds" to storyIds.joinToString())).build()
        runBlocking { worker.doWork() }
        // After one worker run, each archived story id has its stored viewer count: 4, 2, 5 and 1.
        assertEquals(mapOf("5003_1001" to 4, "5004_1001" to 2, "5005_1001" to 5, "5006_1001" to 1),
            storyIds.associateWith { viewModel.getStoryViewers(it).await().size })
    }

    @Test
    fun searchFindsUsersByName() {
        // A search for "hana" returns only the one matching user.
        assertEquals(listOf("hana.reef"), repository.searchUsers("hana").await().users!!.map { it.user!!.username })
    }
}
