/*
 * Fetches the default user's story batch as a background WorkManager job, then updates bookkeeping
 * in appStorage. The fetch runs in an async child that catches its own exceptions and reports them
 * to Crashlytics, so doWork always reaches the cleanup. Clearing the running flag and marking init
 * complete happen on both outcomes, but the last-load timestamp is written only on success.
 */
package com.garlazo.ins.unfollowers.report.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.garlazo.ins.unfollowers.report.appStorage
import com.garlazo.ins.unfollowers.report.view.activities.BaseActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pritador.instalib.IRepository
import com.pritador.instalib.InstalibSDK
import java.util.Date
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class RefreshStoriesWorkManager(appContext: Context, workParams: WorkerParameters) : CoroutineWorker(appContext, workParams) {
    private val statisticsRepository: IRepository = InstalibSDK.getRepository()

    override suspend fun doWork(): Result = coroutineScope {
        val mainTask = async {
            return@async try {
                statisticsRepository.getUserStoriesBatch(BaseActivity.defaultUser?.userId)
                true
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                false
            }
        }
        val result = mainTask.await()
        appStorage.remove("RunningTaskForStory")
        appStorage.storeBoolean("IsInitCompleted", true)
        if (result) {
            // The key embeds the user id, so a null defaultUser puts the literal text "null" in
            // the key.
            val key = "RunningTaskForStory_${BaseActivity.defaultUser?.userId}_lastLoadTime"
            appStorage.storeString(key, Date().time.toString())
            Result.success()
        } else {
            FirebaseCrashlytics.getInstance().log("RefreshStoriesWorkManager, failed")
            Result.failure()
        }
    }
}
