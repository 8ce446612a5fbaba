/*
 * On each creation the main screen records the open time, makes sure a periodic notification check
 * is scheduled, and decides which refresh work to start. Refresh state lives in app storage: keys
 * hold the UUIDs of work still in flight, and a per-user timestamp marks the last successful
 * follower refresh. runWorkers reads those keys, enqueues either a four-step chain or a story-only
 * run, then observes each known id so that a finished or pruned job clears its key. All observers
 * are bound to this activity's lifecycle, so keys are cleared only while it is started.
 */
package com.garlazo.ins.unfollowers.report.view.activities

import android.os.Bundle
import android.util.Log

import androidx.lifecycle.Observer
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.garlazo.ins.unfollowers.report.R
import com.garlazo.ins.unfollowers.report.appStorage
import com.garlazo.ins.unfollowers.report.view.fragments.StoryInsightsFragment
import com.garlazo.ins.unfollowers.report.workmanager.CheckUserNotificationsWorkManager
import com.garlazo.ins.unfollowers.report.workmanager.RefreshMediaWorkManager
import com.garlazo.ins.unfollowers.report.workmanager.RefreshStoriesWorkManager
import com.garlazo.ins.unfollowers.report.workmanager.RefreshUserFriendshipWorkManager
import com.garlazo.ins.unfollowers.report.workmanager.RefreshUserStatsWorkManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pritador.instalib.InstalibSDK

import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit

class MainActivity : BaseActivity() {

    /**
     * Serves both as the tag on the periodic request and as its unique work name, which the
     * observer below queries.
     */
    private val TAG_CHECK_NOTIF_DATA = "TAG_CHECK_NOTIF_DATA"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Stored as a Date, refreshed on every launch of this screen.
        appStorage.storeObject("AppLastOpenTime", Date())


        scheduleTasks()
        runWorkers()
    }

    /**
     * Enqueues the periodic check only when no unique work by that name is known, so REPLACE never
     * resets the timing of an existing schedule from here.
     */
    private fun scheduleTasks() {

        val constraints = Constraints.Builder()
            .setRequiresBatteryNotLow(true)
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // Runs every 30 minutes, first after a 30-minute delay, only on a connected network
        // without low battery; retries wait 10 s, 20 s, 30 s and so on under the linear backoff.
        val periodicCheckNotification = PeriodicWorkRequest.Builder(
            CheckUserNotificationsWorkManager::class.java, 30, TimeUnit.MINUTES)
            .addTag(TAG_CHECK_NOTIF_DATA)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
            .setConstraints(constraints)
            .setInitialDelay(30, TimeUnit.MINUTES)
            .build()

        WorkManager.getInstance(this)
            .getWorkInfosForUniqueWorkLiveData(TAG_CHECK_NOTIF_DATA)
            .observe(this, Observer { workInfos ->
                if (workInfos != null && workInfos.size == 0) {
                    WorkManager.getInstance(this@MainActivity).enqueueUniquePeriodicWork(
                        TAG_CHECK_NOTIF_DATA, ExistingPeriodicWorkPolicy.REPLACE,
                        periodicCheckNotification
                    )
                }
            })
    }

    /**
     * The full chain needs no recorded follower or media id and an overdue follower refresh;
     * otherwise a story refresh runs alone when overdue. Observers are then attached to every id
     * known after that decision, whether new or left from an earlier launch.
     */
    private fun runWorkers() {
        // Each key holds the id of enqueued work until its observer sees it end; null means
        // nothing is recorded.
        var taskForFollowersBatch: UUID? = appStorage.getObject("RunningTaskForFollowers", UUID::class.java, null)
        var taskForMedia: UUID? = appStorage.getObject("RunningTaskForMedia", UUID::class.java, null)
        var taskForStory: UUID? = appStorage.getObject("RunningTaskForStory", UUID::class.java, null)
        var taskForStats: UUID? = appStorage.getObject("RunningTaskForStats", UUID::class.java, null)


        // Both keys embed the current user id, so timestamps are kept per account; the default 0
        // makes a missing entry look overdue by the whole epoch.
        var lastSuccessForFollowerTask = appStorage.getLong("${defaultUser?.userId}_LastSuccessFollowerTask", 0)
        var lastLoadTimeForStoryStatus = appStorage.getLong("RunningTaskForStory_${defaultUser?.userId}_lastLoadTime", 0)


        // A refresh is due when the last run is unknown or older than the configured interval in minutes
        val followerTaskHasToRunByTimer = lastSuccessForFollowerTask == null || (Date().time - lastSuccessForFollowerTask) / (60 * 1000) > InstalibSDK.followerRefreshIntervalAsMinute
        // Integer division truncates: with an interval of 30, a last load 30 min 59 s ago gives
        // 30, which is not above 30, so nothing runs; 31 minutes ago gives 31 and triggers a
        // refresh.
        val storyTaskHasToRunByTimer = lastLoadTimeForStoryStatus == null || (Date().time - lastLoadTimeForStoryStatus) / (60 * 1000) > InstalibSDK.storyRefreshIntervalAsMinute


        // Same requirements as the periodic check; queued work waits until both hold.
        val constraints = Constraints.Builder()
            .setRequiresBatteryNotLow(true)
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // Only the follower and media keys gate the chain; a leftover story or stats id does not
        // block it.
        if (taskForFollowersBatch == null && taskForMedia == null && followerTaskHasToRunByTimer) {
            val refreshUserFriendshipWorkManager = OneTimeWorkRequest.Builder(RefreshUserFriendshipWorkManager::class.java)
                .setConstraints(constraints)
                .addTag("AllWorkers")
                .addTag("MainDataWorkers")
                .addTag("RunningTaskForFollowers")
                .build()

            val refreshMediaWorkManager = OneTimeWorkRequest.Builder(RefreshMediaWorkManager::class.java)
                .setConstraints(constraints)
                .addTag("AllWorkers")
                .addTag("MainDataWorkers")
                .addTag("RunningTaskForMedia")
                .build()

            val refreshStoriesWorkManager = OneTimeWorkRequest.Builder(RefreshStoriesWorkManager::class.java)
                .setConstraints(constraints)
                .addTag("AllWorkers")
                .addTag("MainDataWorkers")
                .addTag("RunningTaskForStory")
                .build()


            // Tagged OtherWorkers rather than MainDataWorkers and carries no RunningTaskFor tag,
            // though its id is still stored under RunningTaskForStats.
            val refreshUserStatsWorkManager = OneTimeWorkRequest.Builder(RefreshUserStatsWorkManager::class.java)
                .setConstraints(constraints)
                .addTag("AllWorkers")
                .addTag("OtherWorkers")
                .build()

            // Ids are stored before enqueueing, so a relaunch while the chain is pending finds
            // them and starts no second chain.
            appStorage.storeObject("RunningTaskForMedia", refreshMediaWorkManager.id)
            appStorage.storeObject("RunningTaskForFollowers", refreshUserFriendshipWorkManager.id)
            appStorage.storeObject("RunningTaskForStory", refreshStoriesWorkManager.id)
            appStorage.storeObject("RunningTaskForStats", refreshUserStatsWorkManager.id)


            // Each step starts only after the previous one succeeds; under WorkManager chaining a
            // failed or cancelled step fails or cancels the steps after it, so the stats step ends
            // whenever the chain stops.
            WorkManager.getInstance(this)
                .beginWith(refreshUserFriendshipWorkManager)
                .then(refreshMediaWorkManager)
                .then(refreshStoriesWorkManager)
                .then(listOf(refreshUserStatsWorkManager))
                .enqueue()
            // Set only on this path, not for the story-only run.
            dataProcessing.value = true

            // The local ids were null on this path; copying the new ones makes the observers below
            // watch this chain.
            taskForFollowersBatch = refreshUserFriendshipWorkManager.id
            taskForStory = refreshStoriesWorkManager.id
            taskForMedia = refreshMediaWorkManager.id
            taskForStats = refreshUserStatsWorkManager.id
        } else if (storyTaskHasToRunByTimer) {
            // Unlike the chained story step, this request has no RunningTaskForStory tag.
            val refreshStoryOneTime = OneTimeWorkRequest.Builder(RefreshStoriesWorkManager::class.java)
                .setConstraints(constraints)
                .addTag("AllWorkers")
                .addTag("MainDataWorkers")
                .build()

            appStorage.storeObject("RunningTaskForStory", refreshStoryOneTime.id)

            // Unique name with REPLACE: a story-only run still pending from an earlier launch is
            // cancelled and replaced by this one.
            WorkManager.getInstance(this)
                .enqueueUniqueWork("OnlyStoryWorker", ExistingWorkPolicy.REPLACE, refreshStoryOneTime)

            taskForStory = refreshStoryOneTime.id
        }


        // LiveData delivers the current state as soon as it is observed, so work that finished
        // before this launch clears its key on the first callback.
        if (taskForFollowersBatch != null) {
            WorkManager.getInstance(this)
                .getWorkInfoByIdLiveData(taskForFollowersBatch)
                .observe(this, Observer {
                    // Only terminal states, or work WorkManager has pruned (null), clear the key.
                    // Enqueued, blocked and running work keeps blocking a new chain.
                    if ((it == null) || (it.state == WorkInfo.State.SUCCEEDED || it.state == WorkInfo.State.FAILED || it.state == WorkInfo.State.CANCELLED)) {
                        Log.d("RunningTaskForFollowers", "OKOK")
                        appStorage.remove("RunningTaskForFollowers")

                        if (it?.state == WorkInfo.State.SUCCEEDED) {
                            // Stores epoch milliseconds, which the timer check above compares
                            // against the interval on the next launch.
                            appStorage.storeString("${defaultUser?.userId}_LastSuccessFollowerTask", Date().time.toString())
                        }
                    }

                    // Failures and cancellations also go to Crashlytics; a pruned (null) entry is
                    // not logged.
                    if (it?.state == WorkInfo.State.FAILED || it?.state == WorkInfo.State.CANCELLED) {
                        FirebaseCrashlytics.getInstance().log("RunningTaskForFollowers, " + it.state)
                    }
                })
        }

        if (taskForMedia != null) {
            WorkManager.getInstance(this)
                .getWorkInfoByIdLiveData(taskForMedia)
                .observe(this, Observer {
                    if ((it == null) || (it.state == WorkInfo.State.SUCCEEDED || it.state == WorkInfo.State.FAILED || it.state == WorkInfo.State.CANCELLED)) {
                        appStorage.remove("RunningTaskForMedia")
                        Log.d("RunningTaskForMedia", "OKOK")

                        // Only a success records the timestamp: a failed or cancelled step before it
                        // leaves the chain due again on the next launch.
                        if (it?.state == WorkInfo.State.SUCCEEDED) {
                            // Same key as the followers observer; the media step runs only after
                            // the follower step succeeded, so within one chain both write it.
                            appStorage.storeString("${defaultUser?.userId}_LastSuccessFollowerTask", Date().time.toString())
                        }
                    }

                    if (it?.state == WorkInfo.State.FAILED || it?.state == WorkInfo.State.CANCELLED) {
                        FirebaseCrashlytics.getInstance().log("RunningTaskForMedia, " + it.state)
                    }
                })
        }


        // For a story-only run this watches the id from the else branch, since taskForStory was
        // replaced there.
        if (taskForStory != null) {
            WorkManager.getInstance(this)
                .getWorkInfoByIdLiveData(taskForStory)
                .observe(this, Observer {
                    if ((it == null) || (it.state == WorkInfo.State.SUCCEEDED || it.state == WorkInfo.State.FAILED || it.state == WorkInfo.State.CANCELLED)) {
                        appStorage.remove("RunningTaskForStory")
                        Log.d("RunningTaskForStory", "OKOK")
                    }

                    if (it?.state == WorkInfo.State.FAILED || it?.state == WorkInfo.State.CANCELLED) {
                        FirebaseCrashlytics.getInstance().log("RunningTaskForStory, " + it.state)
                    }
                })
        }


        // The stats id is set only by the full chain, so this observer exists only for a chain
        // from this or an earlier launch.
        if (taskForStats != null) {
            WorkManager.getInstance(this)
                .getWorkInfoByIdLiveData(taskForStats)
                .observe(this, Observer {
                    if ((it == null) || (it.state == WorkInfo.State.SUCCEEDED || it.state == WorkInfo.State.FAILED || it.state == WorkInfo.State.CANCELLED)) {
                        appStorage.remove("RunningTaskForStats")
                        Log.d("RunningTaskForStats", "OKOK")


                        // Fires when the last step of the chain reaches any terminal state or is pruned.
                        StoryInsightsFragment.storiesBatchLive.value = false
                    }

                    if (it?.state == WorkInfo.State.FAILED || it?.state == WorkInfo.State.CANCELLED) {
                        FirebaseCrashlytics.getInstance().log("RunningTaskForStats, " + it.state)
                    }
                })
        }
    }


}
