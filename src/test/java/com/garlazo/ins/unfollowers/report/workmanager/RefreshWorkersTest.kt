/*
 * Checks that the app's refresh workers succeed and fill the repository data the screens read, for
 * an account signed in through StandInAccount. The first test lets MainActivity start up, runs the
 * chain through StandInAccount.runChain and requires every returned work id to succeed. It then
 * reads followers, media types, story viewers and daily stats back. The second test syncs, adds a
 * follower on the server and marks the app backgrounded. It then calls three workers' doWork with
 * their input data, and checks that the work tagged TAG_CHECK_NOTIF_DATA gets queued and succeeds.
 */
package com.garlazo.ins.unfollowers.report.workmanager

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import com.garlazo.ins.unfollowers.report.App
import com.garlazo.ins.unfollowers.report.StandInAccount
import com.garlazo.ins.unfollowers.report.StandInAccount.io
import com.garlazo.ins.unfollowers.report.StandInAccount.waitUntil
import com.garlazo.ins.unfollowers.report.appStorage
import com.garlazo.ins.unfollowers.report.view.activities.MainActivity
import com.garlazo.standin.StandInServer
import com.pritador.instalib.InstalibSDK
import com.pritador.instalib.repository.await
import com.pritador.instalib.repository.names
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class RefreshWorkersTest {
    private lateinit var server: StandInServer
    private val context get() = RuntimeEnvironment.getApplication()
    private val repository get() = InstalibSDK.getRepository()

    @Before
    fun setUp() {
        server = StandInAccount.signIn()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun mainScreenChainFillsWhatTheScreensRead() {
        // Activity set-up runs before runChain and is what stores AppLastOpenTime, which is
        // checked next.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The come-back reminder reads the open time back as a Date.
        assertNotNull(appStorage.getObject("AppLastOpenTime", Date::class.java, null))
        // Each work id returned by runChain must be in the SUCCEEDED state; a failed or unfinished
        // worker fails the test here.
        StandInAccount.runChain().forEach { id ->
            assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(context).getWorkInfoById(id).get()!!.state)
        }

        val owner = server.ownerId
        assertEquals(setOf("alex.rowe", "bea.sol", "chris.tal", "dana.moss", "jules.wren", "eli.park", "fern.ode", "gus.hale"), repository.followers.names().toSet())
        // Maps each stored media id to its type so that the three posts are checked by id,
        // whatever order getUserMedias returns.
        val types = io { InstalibSDK.getDb().mediaDao().getUserMedias(owner) }.associate { it.mediaId to it.type }
        assertEquals(listOf("GraphImage", "GraphVideo", "GraphSidecar"), listOf("2001_$owner", "2002_$owner", "2003_$owner").map { types[it] })
        assertEquals(setOf("alex.rowe", "bea.sol", "eli.park", "max.nova", "hana.reef"),
            repository.getStoryViewers("5001_$owner").await().map { it.userMetadataModel.userName }.toSet())
        val stats = io { repository.getUserStatByDate() }.single()
        // Exactly one stats row is expected, holding 8 followers (the eight names above), 7
        // followings and 6 posts.
        assertEquals(listOf(owner, 8L, 7L, 6L), listOf(stats.userId, stats.followers, stats.followings, stats.totalPosts))
    }

    @Test
    fun archivedViewersAndPullToRefreshWorkersSucceedAndQueueTheCheckInTheBackground() {
        StandInAccount.sync(server)
        // The new follower gives the quick refresh one change to find.
        server.follow(server.userId("max.nova"), server.ownerId)
        // With the app marked backgrounded, the quick refresh is expected to queue the
        // notification check.
        App.INSTANCE.onAppBackgrounded()
        fun run(worker: CoroutineWorker) = io { worker.doWork() }

        assertEquals(ListenableWorker.Result.success(), run(TestListenableWorkerBuilder<RefreshArchivedStoryViewersWorkManager>(context)
            .setInputData(workDataOf("storyIds" to "5003_${server.ownerId}")).build()))
        // The single story id passed in ends up with four stored viewers.
        assertEquals(4, repository.getStoryViewers("5003_${server.ownerId}").await().size)
        assertEquals(ListenableWorker.Result.success(), run(TestListenableWorkerBuilder<QuickFollowerRefreshWorkManager>(context)
            .setInputData(workDataOf("userDiffCount" to 1)).build()))
        assertEquals(listOf("max.nova"), repository.gainedUsers.names())
        // singleOrNull gives null while zero or several works carry the tag, so the wait continues
        // until exactly one is present and finished.
        val check = { WorkManager.getInstance(context).getWorkInfosByTag("TAG_CHECK_NOTIF_DATA").get().singleOrNull()?.state }
        waitUntil { check()?.isFinished == true }
        assertEquals(WorkInfo.State.SUCCEEDED, check())
        assertEquals(ListenableWorker.Result.success(), run(TestListenableWorkerBuilder<RefreshLastMediaWorkManager>(context).build()))
    }
}
