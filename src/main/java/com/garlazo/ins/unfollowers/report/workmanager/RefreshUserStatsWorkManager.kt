/*
 * Takes a one-off snapshot of the dashboard counts from the SDK repository, copies them into a new
 * stats row tagged with the default user and today's date, stores it, then removes a storage key.
 * The work runs in an async block that is awaited at once, so doWork suspends until the insert has
 * finished before the key is removed. If the block throws, await rethrows and the removal is
 * skipped.
 */
package com.garlazo.ins.unfollowers.report.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.garlazo.ins.unfollowers.report.appStorage
import com.garlazo.ins.unfollowers.report.view.activities.BaseActivity
import com.pritador.instalib.InstalibSDK
import com.pritador.instalib.database.models.UserStatsModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class RefreshUserStatsWorkManager(appContext: Context, workParams: WorkerParameters) :
    CoroutineWorker(appContext, workParams) {

    override suspend fun doWork(): Result = coroutineScope {
        val job = async {
            val currentUserId = BaseActivity.defaultUser?.userId

            val stats = UserStatsModel()
            val dashboardStats = InstalibSDK.getRepository().dashboardStatsSync
            stats.followers = dashboardStats.followerCount.toLong()
            stats.followings = dashboardStats.followingCount.toLong()
            stats.gainedFollowers = dashboardStats.newFollowerCount.toLong()
            stats.lostFollowers = dashboardStats.lostFollowerCount.toLong()
            stats.blockingMeFollowers = dashboardStats.blockFollowerCount.toLong()
            stats.totalComments = dashboardStats.totalCommentCount.toLong()
            stats.totalLikes = dashboardStats.totalLikeCount.toLong()
            stats.totalPosts = dashboardStats.totalMediaCount.toLong()
            stats.logDate = Date()
            // Falls back to 0 when no default user is set.
            stats.userId = currentUserId ?: 0L
            val calendar = Calendar.getInstance()
            // Locale.ENGLISH keeps ASCII digits whatever the device locale, so the yyyyMMdd text
            // parses as an eight-digit Long that sorts in calendar order.
            stats.dateId = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(calendar.time).toLong()
            InstalibSDK.getRepository().insertUserStats(stats)
        }

        job.await()

        // Reached only after the insert completed without throwing.
        appStorage.remove("RunningTaskForStats")

        // Success is returned unconditionally once the key is removed.
        Result.success()
    }
}
