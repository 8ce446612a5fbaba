/*
 * Fetches the default user's most recent follower changes as a WorkManager job, taking the count
 * from the "userDiffCount" input. A zero, negative or missing count returns success at once,
 * without touching the repository or storage. Otherwise the repository's Boolean result decides
 * success or failure, and the "RunningTaskForFollowers" storage flag is removed once the fetch
 * ends. When isAppForeground reports false, a CheckUserNotificationsWorkManager job is queued.
 */
package com.garlazo.ins.unfollowers.report.workmanager

import android.content.Context
import android.util.Log
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.garlazo.ins.unfollowers.report.App
import com.garlazo.ins.unfollowers.report.appStorage
import com.garlazo.ins.unfollowers.report.view.activities.BaseActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pritador.instalib.IAppLifecycle
import com.pritador.instalib.IRepository
import com.pritador.instalib.InstalibSDK
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class QuickFollowerRefreshWorkManager(appContext: Context, val workParams: WorkerParameters) : CoroutineWorker(appContext, workParams) {

    private val statisticsRepository: IRepository = InstalibSDK.getRepository()

    override suspend fun doWork(): Result = coroutineScope {
        Log.d("WorkManagerLog", "QuickFollowerRefreshWorkManager")

        // A missing key yields 0, so the worker then exits at the check below.
        val newFollowerCount = workParams.inputData.getInt("userDiffCount", 0)

        if (newFollowerCount <= 0) {
            return@coroutineScope Result.success()
        }

        val jobResult = async {
            // A null defaultUser passes a null user id on to the repository.
            statisticsRepository.getLastFollowerChanges(BaseActivity.defaultUser?.userId, newFollowerCount)
        }

        // The running flag is cleared even when the fetch throws.
        val result = try { jobResult.await() } finally { appStorage.remove("RunningTaskForFollowers") }

        // Notification check runs only while the app is in the background
        if (!isAppForeground()) {
            // This is queued whether or not the fetch succeeded.
            startCheckUserNotificationTask()
        }

        // A false result becomes Result.failure(), which WorkManager does not retry.
        if (result) Result.success()
        else {
            FirebaseCrashlytics.getInstance().log("QuickFollowerRefreshWorkManager, failed")
            Result.failure()
        }
    }

    private fun startCheckUserNotificationTask() {
        val checkNotificationTask = OneTimeWorkRequestBuilder<CheckUserNotificationsWorkManager>()
            .addTag("TAG_CHECK_NOTIF_DATA")
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
            .build()

        WorkManager.getInstance(applicationContext).enqueue(checkNotificationTask)
    }

    private fun isAppForeground(): Boolean {
        // This throws ClassCastException if App.INSTANCE does not implement IAppLifecycle.
        return (App.INSTANCE as IAppLifecycle).getCurrentState()
    }
}
