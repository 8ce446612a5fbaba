/*
 * Loads viewers of archived stories in one batch, taking the story ids as a comma-separated
 * "storyIds" input string and the default user's id. It reports success whenever the repository
 * call returns.
 */
package com.garlazo.ins.unfollowers.report.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.garlazo.ins.unfollowers.report.view.activities.BaseActivity
import com.pritador.instalib.IRepository
import com.pritador.instalib.InstalibSDK
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class RefreshArchivedStoryViewersWorkManager(appContext: Context, private val workParams: WorkerParameters) : CoroutineWorker(appContext, workParams) {
    private val statisticsRepository: IRepository = InstalibSDK.getRepository()

    override suspend fun doWork(): Result = coroutineScope {
        val storyIds = workParams.inputData.getString("storyIds")
        // For example, "12, 34" becomes ["12", "34"], and a missing input gives a null list.
        val storyIdsList = storyIds?.split(",")?.map { it.trim() }?.toMutableList()
        val task = async {
            statisticsRepository.getUserArchivedStoryViewersBatch(BaseActivity.defaultUser?.userId, storyIdsList)
        }
        // The awaited value is discarded, and an exception from the call propagates out of doWork.
        task.await()
        Result.success()
    }
}
