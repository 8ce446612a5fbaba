/*
 * Shows seven story analytics entries and, for users without the premium flag, locks them behind a
 * blur with scrolling off unless a stored unlock time is still ahead, in which case a countdown
 * keeps them open until it runs out. While creating the view it chains three observations:
 * archived stories, then the story archive, then the media for up to 30 archive ids. Each returned
 * reel item is merged into an existing stored story or saved as a new archived one, and the ids
 * that need fresh viewer data go to one unique background work request. The lock state depends on
 * the timer's isFinished flag and on checkTime running in onResume.
 */
package com.garlazo.ins.unfollowers.report.view.fragments

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.garlazo.ins.unfollowers.report.R
import com.garlazo.ins.unfollowers.report.appStorage
import com.garlazo.ins.unfollowers.report.enums.MenuActionType
import com.garlazo.ins.unfollowers.report.utils.LockableNestedScrollView
import com.garlazo.ins.unfollowers.report.view.activities.BaseActivity
import com.garlazo.ins.unfollowers.report.view.adapters.AnalyticsListAdapter
import com.garlazo.ins.unfollowers.report.workmanager.RefreshArchivedStoryViewersWorkManager
import com.google.gson.Gson
import com.pritador.instalib.InstalibSDK
import com.pritador.instalib.database.models.StoryModel
import com.pritador.instalib.models.Reels
import com.pritador.instalib.models.StoryArchiveItemModel
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class StoryInsightsFragment : BaseFragment() {
    companion object{
        /**
         * Kept in the companion, so every instance of this fragment shares the same value, which
         * starts as false.
         */
        val storiesBatchLive=MutableLiveData<Boolean>(false)
    }
    /**
     * While this stays false, onResume runs the lock check on every resume for users without
     * premium.
     */
    private var isAdLoaded = false
    /**
     * Holds the latest archived stories from the view model; getStoryArchiveData edits matching
     * entries in place so this list follows the stored records.
     */
    var data:List<StoryModel>?=null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns an already rendered view as it is, skipping inflation and all setup below,
        // including a second start of the archive chain.
        if (renderedView != null) {
            return renderedView
        }
        val view = inflater.inflate(R.layout.fragment_stories, container, false)
        if (isAdded && activity != null) {
            // When processing turns false, rows 1 through 6 are rebound, which covers every
            // position except the first action type at position 0.
            BaseActivity.dataProcessing.observe(this) {
                if (!it && isAdded) {
                    view.findViewById<RecyclerView>(R.id.recyclerview_list)?.let {
                        it.adapter?.notifyItemRangeChanged(1, 6)
                    }
                }
            }
        }
        // Without premium the blur draws over the rr layout at radius 25, and checkTime later
        // decides whether it shows; with premium the blur and lock timer are hidden and scrolling
        // stays on.
        if (!appStorage.getBoolean("IS_USER_PREMIUM", false)) {
            view.findViewById<BlurView>(R.id.blurView).setupWith(view.findViewById<RelativeLayout>(R.id.rr) as ViewGroup)
                .setFrameClearDrawable(view.findViewById<RelativeLayout>(R.id.rr).background)
                .setBlurAlgorithm(RenderScriptBlur(context)).setBlurRadius(25f)
                .setHasFixedTransformationMatrix(true)
        } else {
            view.findViewById<BlurView>(R.id.blurView).visibility = View.GONE
            view.findViewById<RelativeLayout>(R.id.lyt_lock_time).visibility = View.GONE
            view.findViewById<LockableNestedScrollView>(R.id.scroller).setScrollingEnabled(true)

        }
        // This order sets the adapter positions, and the rebind range in the dataProcessing
        // observer depends on it.
        val actionTypeList = listOf(
            MenuActionType.SECRET_STORY_WATCH,
            MenuActionType.STORY_LIST,
            MenuActionType.LEAST_WATCHED_STORIES,
            MenuActionType.MOST_WATCHED_STORIES,
            MenuActionType.LEAST_WATCHED_STORIES_FOLLOWERS,
            MenuActionType.MOST_WATCHED_STORIES_FOLLOWERS,
            MenuActionType.WATCHED_NOT_FOLLOWERS
        )
        view.findViewById<RecyclerView>(R.id.recyclerview_list)?.apply {
            adapter = AnalyticsListAdapter(
                actionTypeList,
                viewModel,
                requireActivity(),
                findNavController(),
                onClickItem = {

                }
            )
        }


        // Starts the archive chain each time a fresh view is inflated.
        getArchivedStories()
        return view
    }
    override fun onResume() {
        super.onResume()
        Log.d("EngagementFragment", "onResume")
        // The second branch runs only after isAdLoaded is true, and locks again once the timer has
        // finished while the blur is still hidden.
        if (!appStorage.getBoolean("IS_USER_PREMIUM", false) && !isAdLoaded) {
            checkTime(view)
        } else if (!appStorage.getBoolean("IS_USER_PREMIUM", false) && isFinished == true && (view?.findViewById<BlurView>(
                R.id.blurView
            )?.visibility == View.GONE)
        ) {
            checkTime(view)
        }
    }
    // Keeps the content unlocked until the stored unlock time passes, otherwise shows the blur lock
    private fun checkTime(view: View?) {
        // The stored time minus now gives the time left, so an unlock time 90,000 ms ahead gives
        // 90,000; a missing key reads as 0 and gives a negative value.
        val time = (appStorage.getLong("StoryInsightsUnlockTime", 0L) ?: 0L) - System.currentTimeMillis()
        // Zero or negative time means the unlock window has passed, so the content is locked at
        // once.
        if (time <= 0) {
            view?.findViewById<LockableNestedScrollView>(R.id.scroller)?.setScrollingEnabled(false)
            view?.findViewById<BlurView>(R.id.blurView)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<LockableNestedScrollView>(R.id.scroller)?.setScrollingEnabled(true)
            view?.findViewById<BlurView>(R.id.blurView)?.visibility = View.GONE
            // If the countdown cannot start, the code falls back to the locked state rather than
            // leaving the content open with no timer.
            try {
                startCountDown(time)
            } catch (ex: Exception) {
                view?.findViewById<LockableNestedScrollView>(R.id.scroller)
                    ?.setScrollingEnabled(false)
                view?.findViewById<BlurView>(R.id.blurView)?.visibility = View.VISIBLE
            }
        }
    }

    private var countDownTimer: CountDownTimer? = null
    var isFinished = true
    fun startCountDown(milis: Long) {
        // Any earlier timer is cancelled first, so only one countdown from this fragment updates
        // the view at a time.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(milis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                isFinished = false
                // Skips view updates once the fragment is detached or its state is saved.
                if (isAdded && !isStateSaved) {
                    requireActivity().runOnUiThread {
                        // For 90,500 ms left, the whole seconds come to 90, which shows as
                        // "01:30".
                        val minutes = (millisUntilFinished / 1000) / 60
                        val seconds = (millisUntilFinished / 1000) % 60
                        view?.findViewById<TextView>(R.id.task_timer)?.text =
                            String.format("%02d:%02d", minutes, seconds)
                    }
                }
            }

            override fun onFinish() {
                isFinished = true
                if (isAdded && !isStateSaved) {
                    requireActivity().runOnUiThread {
                        // Scrolls back to the top before turning scrolling off, so the locked
                        // screen stays at the top under the blur.
                        view?.findViewById<LockableNestedScrollView>(R.id.scroller)?.scrollTo(0, 0)
                        view?.findViewById<LockableNestedScrollView>(R.id.scroller)
                            ?.setScrollingEnabled(false)
                        view?.findViewById<BlurView>(R.id.blurView)?.visibility = View.VISIBLE
                    }
                }
            }
        }
        // Set before the first tick so that a resume right after the start does not pass the
        // isFinished check in onResume.
        isFinished = false
        countDownTimer?.start()
    }
    private fun getArchivedStories() {
        // The archive request is observed inside the archivedStories observer, so data is already
        // set when getStoryArchiveData looks up matching stories.
        viewModel.archivedStories.observe(this) {
            data=it
            viewModel.getStoryArchieve().observe(this) {
                getStoryArchiveData(it?.items)
            }

        }
    }
    private fun getStoryArchiveData(items: List<StoryArchiveItemModel>?) {

        val ids = ArrayList<String>()
        // Only the first 30 archive items are used and items with a null id are dropped; if none
        // are left, no media request or work is made.
        items?.take(30)?.forEach {
            it.id?.let {
                ids.add(it)
            }
        }
        if (ids.size == 0)
            return
        val reelsList = ArrayList<Reels>()
        val storyIdsForViewerUpdate=ArrayList<String>()
        viewModel.getStoryArchieveMedias(ids).observe(this) {
            // Converted to a JSONObject so each reel can be looked up under its story id in
            // "reels"; an id that has no reel there is skipped.
            val mainObject =
                JSONObject(Gson().toJson(it))
            // The merge runs on a background coroutine and goes through the ids in order; both
            // lists are filled here before the work request is built.
            GlobalScope.launch {
                ids.forEach {
                    // An id with no matching reel skips to the next id.
                    val storyObject = mainObject.getJSONObject("reels").optJSONObject(it)?.toString() ?: return@forEach
                    val model = Gson().fromJson<Reels>(storyObject, Reels::class.java)
                    model?.let {
                        reelsList.add(it)
                        it.items?.forEach {item->
                            val storedStory=InstalibSDK.repository.getStoryById(item.id)
                            var loadedStory=data?.firstOrNull {story->
                                story.storyId==item.id
                            }
                            // For a known story, the thumbnail comes from the last image candidate
                            // and the source from the last video version when type is 2, otherwise
                            // from the first image candidate.
                            if (storedStory!=null) {
                                storedStory.thumbnailUrl=item.image_versions2?.candidates?.last()?.url
                                if (storedStory.type==2){
                                    storedStory.sourceUrl = item.video_versions?.last()?.url
                                }else{
                                    storedStory.sourceUrl = item.image_versions2?.candidates?.first()?.url
                                }
                                // The view count only goes up: a stored 12 with an archive count
                                // of 9 stays 12, and a null count reads as 0.
                                if   ((item.viewer_count ?: 0) > storedStory.viewCount){
                                    storedStory.viewCount = item.viewer_count ?: 0
                                }
                                InstalibSDK.repository.updateStory(storedStory)
                                // Copies the merged values into the matching entry of data so the
                                // list in memory agrees with the updated record.
                                loadedStory?.viewCount = storedStory.viewCount
                                loadedStory?.sourceUrl = storedStory.sourceUrl
                                loadedStory?.thumbnailUrl = storedStory.thumbnailUrl
                                // A known story is queued for a viewer refresh only when it has
                                // viewers and its isRefreshViewsAfterArchive flag is still false.
                                if ((item.viewer_count ?: 0) >0){
                                    if (!storedStory.isRefreshViewsAfterArchive)
                                    storyIdsForViewerUpdate.add(storedStory.storyId)
                                }
                            } else if ((item.viewer_count ?: 0) >0){
                                // Stories not stored yet are saved only when they have at least
                                // one viewer, and are always queued for a viewer refresh.
                                val newStory=StoryModel().apply {
                                    expireAt= item.taken_at ?: 0
                                    viewCount= item.viewer_count ?: 0
                                    isArchived=true
                                    isRefreshViewsAfterArchive=true
                                    thumbnailUrl=item.image_versions2?.candidates?.last()?.url
                                    // A missing media_type is treated as 1, so the source comes
                                    // from the first image candidate.
                                    type= item.media_type ?: 1
                                    if (type==2){
                                        sourceUrl = item.video_versions?.last()?.url
                                    }else{
                                        sourceUrl = item.image_versions2?.candidates?.first()?.url
                                    }
                                    storyId= item.id ?: ""
                                    userId = BaseActivity.defaultUser?.userId
                                    videoDuration= item.video_duration
                                }
                                viewModel.insertStories(arrayListOf(newStory))
                                storyIdsForViewerUpdate.add(newStory.storyId)


                            }
                        }
                    }
                }

                val workConstraints =
                    Constraints.Builder().setRequiresBatteryNotLow(true).setRequiredNetworkType(
                        NetworkType.CONNECTED
                    ).build()
                // The ids are joined with Kotlin's default ", " separator; the work is built and
                // enqueued even when no ids were collected.
                val inputData =
                    Data.Builder().put("storyIds", storyIdsForViewerUpdate.joinToString())
                        .build()
                val refreshArchivedStoriesWorkRequest =
                    OneTimeWorkRequest.Builder(RefreshArchivedStoryViewersWorkManager::class.java)
                        .setConstraints(workConstraints).setInputData(inputData).build()
                // With KEEP, a request is dropped while unfinished work under this name exists, so
                // its ids are not passed on.
                if (isAdded && !this@StoryInsightsFragment.isDetached) {
                    WorkManager.getInstance(requireContext()).enqueueUniqueWork(
                        "StoryArchiveViewersWorker",
                        ExistingWorkPolicy.KEEP,
                        refreshArchivedStoriesWorkRequest
                    )
                }

                withContext(Dispatchers.Main){
                }
            }
        }
    }
    override fun onDestroyView() {
        // Removes every child of the view's parent container, not only this fragment's view,
        // before the view is destroyed.
        if (view != null){
            (view!!.parent as ViewGroup?)?.removeAllViews()
        }

        super.onDestroyView()
    }
}
