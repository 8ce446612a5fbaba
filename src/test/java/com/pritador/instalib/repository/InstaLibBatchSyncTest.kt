/*
 * Checks how a second sync records changes made on the StandInServer after the first sync in
 * setUp. MainViewModel is built for BaseActivity.defaultUser, and its LiveData lists are read with
 * the await and names helpers defined beside InstaLibRepositoryTest. The first test runs a full
 * resync. The other two call a single repository refresh instead, assert that it returns true, and
 * only then read the users it marked.
 */
package com.pritador.instalib.repository

import com.garlazo.ins.unfollowers.report.StandInAccount
import com.garlazo.ins.unfollowers.report.StandInAccount.io
import com.garlazo.ins.unfollowers.report.view.activities.BaseActivity
import com.garlazo.ins.unfollowers.report.viewmodel.MainViewModel
import com.garlazo.standin.StandInServer
import com.pritador.instalib.InstalibSDK
import com.pritador.instalib.enums.NotificationTypes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A first sync, a change on the stand-in as other users would make it, and a second sync. */
@RunWith(RobolectricTestRunner::class)
class InstaLibBatchSyncTest {
    private lateinit var server: StandInServer
    private lateinit var viewModel: MainViewModel
    private val repository get() = InstalibSDK.getRepository()
    private val owner get() = server.ownerId

    @Before
    fun setUp() {
        server = StandInAccount.signIn()
        StandInAccount.sync(server)
        // The !! requires signing in to have stored a default user.
        viewModel = MainViewModel(BaseActivity.defaultUser!!)
    }

    @After
    fun tearDown() = server.stop()

    private fun id(name: String) = server.userId(name)

    @Test
    fun resyncMarksLostAndGainedFollowersAndTakenBackLikes() {
        server.unfollow(id("gus.hale"), owner)
        server.follow(id("max.nova"), owner)
        // Takes back one like on the owner's post that the first sync counted.
        server.unlike(id("alex.rowe"), "2001_1001")
        StandInAccount.sync(server)

        assertEquals(listOf("gus.hale"), viewModel.lostUsers.names())
        assertEquals(listOf("max.nova"), viewModel.gainedUsers.names())
        assertEquals(listOf("alex.rowe" to "2001_1001"), repository.usersDeleteLike.await().map { it.userName to it.mediaId })
        val stats = viewModel.dashboardStats.await()
        // The follower count stays at 8 because one follower left and one joined (8 − 1 + 1).
        assertEquals(listOf(8, 1, 1), listOf(stats.followerCount, stats.newFollowerCount, stats.lostFollowerCount))
        assertEquals(3L, io { repository.getEngagedUser(id("alex.rowe")) }!!.likedPostsCount)
        // Only the two follower changes are stored as notifications; the withdrawn like adds none.
        assertEquals(setOf(NotificationTypes.NEW_FOLLOWERS, NotificationTypes.LOST_FOLLOWERS), io { repository.getNotifications() }.map { it.type }.toSet())
    }

    @Test
    fun resyncMarksAccountsThatBlockedTheOwnerOrClosed() {
        server.block(id("fern.ode"), owner)
        server.closeAccount(id("eli.park"))
        // Only the followers-and-followings query is rerun here, not a full sync; it must report
        // true.
        assertEquals(true, io { repository.getUserFollowersAndFollowingsQueryHash(owner) })

        assertEquals(listOf("fern.ode"), viewModel.blockMeUsers.names())
        assertEquals(listOf("eli.park"), viewModel.closedAccounts.await().map { it.userName })
        assertEquals(listOf(NotificationTypes.BLOKCED_FOLLOWERS), io { repository.getNotifications() }.map { it.type })
    }

    @Test
    fun quickRefreshMarksTheNewestFollowers() {
        server.follow(id("max.nova"), owner)
        // Reruns just the latest follower changes, with a count of 2, and must report true before
        // the gained list is read.
        assertEquals(true, io { repository.getLastFollowerChanges(owner, 2) })
        assertEquals(listOf("max.nova"), viewModel.gainedUsers.names())
    }
}
