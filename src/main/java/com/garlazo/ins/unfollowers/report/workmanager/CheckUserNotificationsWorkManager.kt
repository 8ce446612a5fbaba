/*
 * Background worker that, when the app is not in the foreground and the local time is inside the
 * daytime window, turns pending repository notifications into at most one system notification per
 * run. Blocked-follower items come first, then lost followers, then new followers. Each shown type
 * is deleted from the repository, and a shared "LastStalkerNotificationTime" stamp in appStorage
 * keeps these notifications at least two hours apart. When none of them is shown, a comeback
 * reminder may fire instead if "AppLastOpenTime" is more than a day old.
 */
package com.garlazo.ins.unfollowers.report.workmanager

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.garlazo.ins.unfollowers.report.App
import com.garlazo.ins.unfollowers.report.R
import com.garlazo.ins.unfollowers.report.appStorage
import com.garlazo.ins.unfollowers.report.utils.InAppNotificationManager
import com.pritador.instalib.IAppLifecycle
import com.pritador.instalib.IRepository
import com.pritador.instalib.InstalibSDK
import com.pritador.instalib.enums.NotificationTypes
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class CheckUserNotificationsWorkManager(val appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    /**
     * Fetched once when the worker is constructed; used both to read pending notifications and to
     * delete them.
     */
    private val statisticsRepository : IRepository = InstalibSDK.getRepository()

    /**
     * Every path that finishes normally returns success; an exception from the repository or
     * storage calls escapes coroutineScope instead.
     */
    override suspend fun doWork(): Result = coroutineScope {
        Log.d("WorkManagerLog", "CheckUserNotificationsWorkManager")
        if(!isAppForeground()) { // Scan notifications if the app is in background
            if(!checkIfInDay()) return@coroutineScope Result.success()//if current time is not in range don't show
            // The block runs as a child coroutine and is awaited straight away, so doWork does not
            // finish before it does.
            val job = async {
                val allNotifications = statisticsRepository.getNotifications()
                val blockedFollowers = allNotifications.filter { it.type == NotificationTypes.BLOKCED_FOLLOWERS }
                val newFollowers = allNotifications.filter { it.type == NotificationTypes.NEW_FOLLOWERS }
                val lostFollowers = allNotifications.filter { it.type == NotificationTypes.LOST_FOLLOWERS }
                val lastNotifyTime = appStorage.getObject("LastStalkerNotificationTime", Date::class.java, null)
                // Elapsed time is cut down to whole minutes before it is compared with 120. A
                // stamp 120 min 59 s old still blocks, one 121 min old allows, and a missing stamp
                // always allows.
                val showStalkerNotify = lastNotifyTime == null || ((Date().time - lastNotifyTime.time) / (1000*60)) > 2 * 60

                // The type is deleted before the notification is shown, so the same pending items
                // are not reported again on a later run. Storing the stamp afterwards starts the
                // two-hour cooldown shared by all three branches.
                if (blockedFollowers.isNotEmpty() && showStalkerNotify) {
                    // blocked followers
                    statisticsRepository.deleteNotification(NotificationTypes.BLOKCED_FOLLOWERS)

                    val title = appContext.getString(R.string.notification_blocked_you_title)
                    val subtitle = appContext.getString(R.string.notification_blocked_you_subtitle)

                    InAppNotificationManager.showNotification(
                        applicationContext,
                        title, subtitle
                    )

                    appStorage.storeObject("LastStalkerNotificationTime", Date())
                } else if(lostFollowers.isNotEmpty() && showStalkerNotify) {
                    // lost followers
                    statisticsRepository.deleteNotification(NotificationTypes.LOST_FOLLOWERS)

                    val title = appContext.getString(R.string.notification_stopped_following_you_title)
                    val subtitle = appContext.getString(R.string.notification_stopped_following_you_subtitle)

                    InAppNotificationManager.showNotification(
                        applicationContext,
                        title, subtitle
                    )

                    appStorage.storeObject("LastStalkerNotificationTime", Date())
                } else if(newFollowers.isNotEmpty() && showStalkerNotify) {
                    // new followers
                    statisticsRepository.deleteNotification(NotificationTypes.NEW_FOLLOWERS)

                    val title = appContext.getString(R.string.notification_started_following_you_title)
                    val subtitle = appContext.getString(R.string.notification_started_following_you_subtitle)

                    InAppNotificationManager.showNotification(
                        applicationContext,
                        title, subtitle
                    )

                    appStorage.storeObject("LastStalkerNotificationTime", Date())
                } else {
                    // last app open time
                    val lastOpenTime = appStorage.getObject("AppLastOpenTime", Date::class.java, null)
                    // This branch is also reached when items are pending but the cooldown blocks
                    // them, so the reminder can appear in their place. 24*60 = 1440 minutes. A
                    // null stamp never triggers a reminder here, and rewriting the stamp below
                    // keeps reminders at least a day apart.
                    if(lastOpenTime != null && ((Date().time - lastOpenTime.time) / (1000*60)) > 24*60 && checkIfInDay()){
                        appStorage.storeObject("AppLastOpenTime", Date())

                        val title = appContext.getString(R.string.notification_title_come_on)
                        val subtitle = appContext.getString(R.string.notification_subtitle_comne_on)

                        InAppNotificationManager.showNotification(
                            applicationContext,
                            title, subtitle
                        )
                    }
                }

            }
            job.await()
        }

        Result.success()
    }

    // Notifications are only shown between 10:00 and 22:00 of the current day
    private fun checkIfInDay(): Boolean {
        // Calendar.getInstance uses the default time zone, so the window is today's 10:00:00.000
        // to 22:00:00.000 local time, with both ends counted as inside.
        val calendar = Calendar.getInstance()

        calendar.set(Calendar.HOUR_OF_DAY, 10)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        val minDate = calendar.timeInMillis

        calendar.add(Calendar.HOUR_OF_DAY, 12)
        val maxDate = calendar.timeInMillis

        val nowCalendar = Calendar.getInstance()
        val currentTime = nowCalendar.timeInMillis

        if(currentTime >= minDate && maxDate >= currentTime){
            return true
        }
        return false
    }

    private fun isAppForeground(): Boolean {
        // App.INSTANCE must implement IAppLifecycle, or the cast throws. The result of
        // getCurrentState is used directly as the foreground flag.
        return (App.INSTANCE as IAppLifecycle).getCurrentState()
    }
}
