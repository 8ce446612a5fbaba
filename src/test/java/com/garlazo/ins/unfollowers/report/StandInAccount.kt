package com.garlazo.ins.unfollowers.report

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.garlazo.ins.unfollowers.report.view.activities.BaseActivity
import com.garlazo.standin.StandInServer
import com.pritador.instalib.InstalibSDK
import com.pritador.instalib.database.models.AppUserModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/**
 * Shared set-up of the UI tests: the stand-in server with its owner signed in as the default account,
 * the repository's batch sync, and waiting for what the repository delivers on the main looper.
 */
object StandInAccount {
    const val OWNER = "maya.lind"

    /** Starts the stand-in on an empty database and signs its owner in, as LoginActivity leaves it. */
    fun signIn(): StandInServer {
        val server = StandInServer.start()
        InstalibSDK.apiBaseUrl = server.apiBase()
        InstalibSDK.webBaseUrl = server.webBase()
        InstalibSDK.licenseBaseUrl = server.licenseBase()
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication())
        val cookie = server.cookieFor(OWNER)
        val user = AppUserModel().apply { userId = server.ownerId; userName = OWNER; this.cookie = cookie; isDefault = true }
        io {
            InstalibSDK.getDb().clearAllTables()
            InstalibSDK.getRepository().insertAppUser(user)
        }
        appStorage.storeString("instaCookie", cookie)
        InstalibSDK.getRepository().refreshCookie(cookie)
        BaseActivity.defaultUser = user
        return server
    }

    /** The refresh chain's batch sync (friendships, media, stories, stats) against the stand-in. */
    fun sync(server: StandInServer) = io {
        val repository = InstalibSDK.getRepository()
        repository.getUserFollowersAndFollowingsQueryHash(server.ownerId)
        repository.getUserMediaDataBatch(server.ownerId)
        repository.getUserStoriesBatch(server.ownerId)
    }

    /** Lets the refresh chain that MainActivity enqueued run to its end, as on a device with network; gives its ids. */
    fun runChain(): List<UUID> {
        val context = RuntimeEnvironment.getApplication()
        val workManager = WorkManager.getInstance(context)
        val ids = listOf("Followers", "Media", "Story", "Stats").map { appStorage.getObject("RunningTaskFor$it", UUID::class.java, null)!! }
        ids.forEach { id ->
            waitUntil { workManager.getWorkInfoById(id).get()!!.state == WorkInfo.State.ENQUEUED }
            WorkManagerTestInitHelper.getTestDriver(context)!!.setAllConstraintsMet(id)
            waitUntil { workManager.getWorkInfoById(id).get()!!.state.isFinished }
        }
        // HomeFragment ends the processing a few seconds after the work.
        waitUntil { BaseActivity.dataProcessing.value == false }
        return ids
    }

    fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** Runs the main looper until [done] holds: repository answers arrive from IO threads. */
    fun waitUntil(done: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** The texts of the views with [id] in the laid-out rows of [list]. */
    fun texts(list: RecyclerView, id: Int): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }
    }

    /** The card of an AnalyticsListAdapter list whose title is [title]. */
    fun card(cards: RecyclerView, title: String): ViewGroup {
        waitUntil { (0 until cards.childCount).any { cards.getChildAt(it).findViewById<TextView>(R.id.txt_title).text == title } }
        return (0 until cards.childCount).map { cards.getChildAt(it) as ViewGroup }
            .first { it.findViewById<TextView>(R.id.txt_title).text == title }
    }
}
