/*
 * Background worker that fetches the default user's media data through the repository, throttled
 * per user id to once per whole minute. It reads a per-user last-success timestamp, runs the fetch
 * when due, reports exceptions to Crashlytics, clears the running flag and returns success or
 * failure.
 */
package com.garlazo.ins.unfollowers.report.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.garlazo.ins.unfollowers.report.getAppStorage
import com.garlazo.ins.unfollowers.report.view.activities.BaseActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pritador.instalib.IRepository
import com.pritador.instalib.InstalibSDK
import java.util.Date
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class RefreshMediaWorkManager(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        return coroutineScope {

            val lastSuccess = getAppStorage().getLong(
                "${BaseActivity.defaultUser?.userId}_LastSuccessMediaTask",
                0L
            )
            // Only refresh when at least a full minute has passed since the last success
            if (lastSuccess == null || ((Date().time - lastSuccess) / 60000 > 0)) {
                // The child coroutine is awaited at once, and catching inside it turns any
                // Exception into false, so the enclosing coroutineScope does not fail.
                val status = async {
                    try {

                        statisticsRepository.getUserMediaDataBatch(BaseActivity.defaultUser?.userId)

                        return@async true
                    } catch (ex: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(ex)
                        return@async false
                    }

                }.await()

                getAppStorage()
                    .remove("RunningTaskForMedia")

                if (status) {
                    return@coroutineScope Result.success()
                }

                FirebaseCrashlytics.getInstance()
                    .log("RefreshMediaWorkManager, failed")
                // Returning failure rather than retry means WorkManager does not reschedule this
                // run.
                return@coroutineScope Result.failure()
            } else {
                return@coroutineScope Result.success()
            }
        }
    }

    private val statisticsRepository: IRepository =
        InstalibSDK.getRepository()
}
