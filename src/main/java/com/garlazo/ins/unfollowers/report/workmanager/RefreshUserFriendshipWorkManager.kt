/*
 * Refreshes the default user's followers and followings as a WorkManager job and, when the app is
 * not in the foreground, enqueues a follow-up notification check. doWork returns success without
 * fetching if the stored last-success time is under a minute old. Otherwise it awaits the
 * repository call, clears the running flag, may schedule CheckUserNotificationsWorkManager, and
 * then stores the success time or reports failure.
 */
package com.garlazo.ins.unfollowers.report.workmanager

import android.content.Context
import android.util.Log
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.garlazo.ins.unfollowers.report.App
import com.garlazo.ins.unfollowers.report.appStorage
import com.garlazo.ins.unfollowers.report.view.activities.BaseActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pritador.instalib.IAppLifecycle
import com.pritador.instalib.IRepository
import com.pritador.instalib.InstalibSDK
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class RefreshUserFriendshipWorkManager(appContext: Context, workParams: WorkerParameters) : CoroutineWorker(appContext, workParams) {
    private val statisticsRepository: IRepository = InstalibSDK.getRepository()

    override suspend fun doWork(): Result = coroutineScope {
        Log.d("WorkManagerLog", "RefreshUserFriendshipWorkManager")

        val currentDate = Date()
        val lastSuccessFollowerTask =
            appStorage.getLong("${BaseActivity.defaultUser?.userId}_LastSuccessFollowerTask", 0)
        // Integer division floors the difference to whole minutes: 59,999 ms elapsed gives 0 and
        // skips the run, while 60,000 ms gives 1 and runs it. The default of 0 gives a very large
        // value, so a first run goes ahead.
        val diffInMin =
            lastSuccessFollowerTask?.let { (currentDate.time - it) / (60 * 1000) }
        // Skip when the last successful run was less than a minute ago
        if (diffInMin != null && diffInMin <= 0)
            return@coroutineScope Result.success()

        val mainTask = async {
            statisticsRepository.getUserFollowersAndFollowingsQueryHash(BaseActivity.defaultUser?.userId)
        }

        // The running flag is cleared even when the fetch throws.
        val result = try { mainTask.await() } finally { appStorage.remove("RunningTaskForFollowers") }
        // The notification check is scheduled whether or not the fetch succeeded, but not if the
        // fetch threw, because the exception leaves doWork before this point.
        if (!isAppForeground()) {
            startCheckUserNotificationTask()
        }

        if (result) {
            // Stored only on success, so a failed run is due again on the next launch.
            appStorage.storeString("${BaseActivity.defaultUser?.userId}_LastSuccessFollowerTask", Date().time.toString())
            Result.success()
        } else {
            FirebaseCrashlytics.getInstance().log("RefreshUserFriendshipWorkManager, failed")
            Result.failure()
        }
    }

    private fun startCheckUserNotificationTask() {
        // Retries use linear backoff starting at 10 seconds, and the tag lets WorkManager look up
        // or cancel this request by tag.
        val checkUserNotification = OneTimeWorkRequest.Builder(
            CheckUserNotificationsWorkManager::class.java
        ).addTag("TAG_CHECK_NOTIF_DATA").setBackoffCriteria(
            BackoffPolicy.LINEAR,
            10000,
            TimeUnit.MILLISECONDS
        ).build()

        WorkManager.getInstance(applicationContext).enqueue(checkUserNotification)
    }

    private fun isAppForeground(): Boolean {
        return (App.INSTANCE as IAppLifecycle).getCurrentState()
    }
}
