/*
 * Runs CheckUserNotificationsWorkManager directly, once per check call, and reads the titles it
 * posted through Robolectric's NotificationManager shadow. setUp signs in, tells App that the app
 * went to the background, and shifts the default time zone so that local time is 15:00. tearDown
 * restores the saved zone and stops the server. Tests steer the worker through times stored in
 * appStorage and through at, so results depend on the clock only through the chosen local hour.
 */
package com.garlazo.ins.unfollowers.report.workmanager

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.work.testing.TestListenableWorkerBuilder
import com.garlazo.ins.unfollowers.report.App
import com.garlazo.ins.unfollowers.report.R
import com.garlazo.ins.unfollowers.report.StandInAccount
import com.garlazo.ins.unfollowers.report.StandInAccount.io
import com.garlazo.ins.unfollowers.report.appStorage
import com.garlazo.standin.StandInServer
import com.pritador.instalib.InstalibSDK
import com.pritador.instalib.database.models.NotificationEntityModel
import com.pritador.instalib.enums.NotificationTypes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date
import java.util.SimpleTimeZone
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class CheckUserNotificationsWorkManagerTest {
    private lateinit var server: StandInServer
    private val zone = TimeZone.getDefault()
    private val context get() = RuntimeEnvironment.getApplication()
    private val hour = 3_600_000L

    @Before
    fun setUp() {
        server = StandInAccount.signIn()
        App.INSTANCE.onAppBackgrounded()
        at(15)
    }

    @After
    fun tearDown() {
        TimeZone.setDefault(zone)
        server.stop()
    }

    /** A default time zone in which the current instant is [localHour]:00. */
    private fun at(localHour: Int) {
        // floorMod puts (localHour·1 h − now) into [0, 24 h), and values above 12 h are moved down
        // by 24 h, so the offset stays within ±12 h. Example: at 10:00 UTC, at(15) gives +5 h, and
        // at(23) gives 13 h, which becomes −11 h, so local time is 23:00 of the day before.
        val offset = Math.floorMod(localHour * hour - System.currentTimeMillis(), 24 * hour).let { if (it > 12 * hour) it - 24 * hour else it }
        TimeZone.setDefault(SimpleTimeZone(offset.toInt(), "test"))
    }

    /** Runs the worker once and gives the titles it posted (the shadow keys notifications by their random id). */
    private fun check(): List<String> {
        // doWork is called on the built worker inside io, so WorkManager scheduling and
        // constraints play no part.
        io { TestListenableWorkerBuilder<CheckUserNotificationsWorkManager>(context).build().doWork() }
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Cancelling all notifications after reading empties the shadow, so each call returns only
        // what that one run posted.
        return shadowOf(manager).allNotifications.map { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() }
            .also { manager.cancelAll() }
    }

    private fun title(id: Int) = listOf(context.getString(id))

    @Test
    fun followerChangesPostOnePerRunInOrderWithTheCooldown() {
        // Stored in the reverse of the order they are shown.
        io { listOf(NotificationTypes.NEW_FOLLOWERS, NotificationTypes.LOST_FOLLOWERS, NotificationTypes.BLOKCED_FOLLOWERS)
            .forEach { InstalibSDK.getDb().notificationDao().insert(NotificationEntityModel(server.ownerId, it)) } }
        // Four runs: two back to back, then two that each first move LastStalkerNotificationTime
        // back 3 h, past the cooldown.
        val runs = listOf(check(), check()) + (1..2).map {
            appStorage.storeObject("LastStalkerNotificationTime", Date(System.currentTimeMillis() - 3 * hour))
            check()
        }
        // The second run falls within the 2 h cooldown.
        assertEquals(listOf(title(R.string.notification_blocked_you_title), emptyList(), title(R.string.notification_stopped_following_you_title),
            title(R.string.notification_started_following_you_title)), runs)
        // After the three posting runs, none of the three stored notification rows remains.
        assertTrue(io { InstalibSDK.getRepository().getNotifications() }.isEmpty())
    }

    @Test
    fun comeBackReminderAfterADayAwayOnlyInTheDaytimeWindow() {
        // The app was last opened 25 h ago, a little over a day.
        appStorage.storeObject("AppLastOpenTime", Date(System.currentTimeMillis() - 25 * hour))
        // At 23:00 local time the reminder is held back even though the absence already counts,
        // because the hour is outside the daytime window.
        at(23)
        assertEquals(emptyList<String>(), check())
        at(15)
        assertEquals(title(R.string.notification_title_come_on), check())
        assertEquals(emptyList<String>(), check()) // the next one waits another day
    }
}
