/*
 * Builds the home screen: a four-tab pager of analytics fragments, a side drawer with rate,
 * privacy and logout entries, an account switcher and pull-to-refresh. Pull-to-refresh compares
 * the follower count with the last stored one and enqueues a chained pair of WorkManager jobs. A
 * LiveData observer on the "AllWorkers" tag shows a loading panel while tagged work is running or
 * enqueued, and queues status texts into texts. showTextWithDelay drains that queue on a Timer
 * thread for as long as the shared dataProcessing flag stays true. Once no tagged work is active,
 * the observer clears the stored job ids, hides the panel after 4000 ms and sets dataProcessing to
 * false, which ends the text loop.
 */
package com.garlazo.ins.unfollowers.report.view.fragments

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.garlazo.ins.unfollowers.report.R
import com.garlazo.ins.unfollowers.report.appStorage
import com.garlazo.ins.unfollowers.report.utils.Constants
import com.garlazo.ins.unfollowers.report.utils.FadingTextView
import com.garlazo.ins.unfollowers.report.utils.loadFromUrl
import com.garlazo.ins.unfollowers.report.view.activities.BaseActivity
import com.garlazo.ins.unfollowers.report.view.activities.BaseActivity.Companion.dataProcessing
import com.garlazo.ins.unfollowers.report.view.activities.BaseActivity.Companion.defaultUser
import com.garlazo.ins.unfollowers.report.view.activities.MainActivity
import com.garlazo.ins.unfollowers.report.view.adapters.MenuAdapter
import com.codemybrainsout.ratingdialog.RatingDialog
import com.codemybrainsout.ratingdialog.RatingDialog.Builder.RatingDialogFormListener
import com.garlazo.ins.unfollowers.report.workmanager.QuickFollowerRefreshWorkManager
import com.garlazo.ins.unfollowers.report.workmanager.RefreshLastMediaWorkManager
import com.google.android.material.tabs.TabLayout
import com.pritador.instalib.InstalibSDK
import com.pritador.instalib.models.UserResponseModel
import java.util.Collections
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeFragment : BaseFragment() {
    /**
     * Holds the three drawer entries in a fixed order, and the click handler below relies on that
     * order: 0 is rate, 1 is privacy, 2 is logout.
     */
    private var menuAdapter: MenuAdapter? = null
    // Filled on the main thread and drained by the text timer's thread.
    val texts: MutableList<String> = Collections.synchronizedList(ArrayList<String>())
    // The timer of the one loop that shows the texts.
    private var textTimer: Timer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When renderedView is non-null it is returned as is, and none of the setup below runs
        // again, so no listeners or observers are added a second time for it.
        if (renderedView != null) {
            return renderedView
        } else {
            val view = inflater.inflate(R.layout.fragment_home, container, false)
            // There are 4 pages, so any page is at most 3 pages from another, and a limit of 4
            // keeps every page alive from any position.
            view?.pager?.offscreenPageLimit = 4

            // childFragmentManager makes the tab fragments children of this fragment, so their
            // lifecycle follows it.
            view?.pager?.adapter = AnalyticsPagerAdapter(childFragmentManager)
            // setupWithViewPager creates one tab per adapter page, so setupTabIcons has to run
            // after it, or getTabAt would find no tabs.
            view?.tabs?.setupWithViewPager(view.pager)

            setupTabIcons(view)

            // The first callback opens the login dialog to add an account and recreates the
            // activity when it finishes. The second callback receives the account picked from the
            // list.
            view.lyt_user_name.setOnClickListener {
                AppUserAddBottomSheetDialog.newInstance({
                    LoginDialogFragment.newInstance(viewModel, {
                        requireActivity().recreate()
                    }).show(childFragmentManager, "login")
                }, {
                    // Picking the account that is already current does nothing. Only an account
                    // with a different userId is stored and made current.
                    if (defaultUser?.userId != it?.userId) {
                        it?.userId?.toLong()
                            ?.let { instaId -> appStorage.storeString("CurrentUserInstaId", instaId.toString()) }
                        it?.uid?.let { uid -> appStorage.storeObject("CurrentUserId", uid) }
                        it?.userName?.let { userName -> appStorage.storeString("CurrentUserName", userName) }
                        it?.cookie?.let { cookie -> appStorage.storeString("InstaCookies", cookie) }

                        // defaultUser is shared through BaseActivity's companion, so it changes
                        // for every screen before the restart below.
                        defaultUser = it

                        // If the chosen account has no cookie, it is stored and made current, but
                        // no save call and no restart follow.
                        if (!defaultUser?.cookie.isNullOrEmpty()) {
                            viewModel.saveUser(defaultUser?.cookie!!).observe(
                                requireActivity(),
                                object : Observer<UserResponseModel> {
                                    override fun onChanged(model: UserResponseModel?) {
                                        // The repository refresh runs off the main thread, and
                                        // only the restart goes back to Main.
                                        GlobalScope.launch {
                                            InstalibSDK.repository.refreshCurrentUser()

                                            withContext(Dispatchers.Main) {
                                                // The fragment may have left its activity during
                                                // the refresh; then there is no screen to restart.
                                                val activity = activity ?: return@withContext
                                                // CLEAR_TASK together with NEW_TASK drops every
                                                // activity in the task, so MainActivity starts fresh
                                                // with the new account, and finish() ends this one
                                                // too.
                                                val intent = Intent(activity, MainActivity::class.java)
                                                intent.setFlags(
                                                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                                                            or Intent.FLAG_ACTIVITY_NEW_TASK
                                                )
                                                activity.startActivity(intent)
                                                activity.finish()
                                            }
                                        }
                                    }
                                })
                        }
                    }
                }).show(childFragmentManager, "userChange")
            }
            // The header and drawer read defaultUser once, when the view is created. Null fields
            // show empty text.
            view.tv_main_tool_username.text = defaultUser?.userName
            view.menu_hamburger.setOnClickListener {
                view?.drawer_layout?.openDrawer(Gravity.LEFT)
            }
            view.profile_image_2?.loadFromUrl(defaultUser?.profilePictureUrl)
            view.txt_drawer_name?.text = (defaultUser?.fullName)
            view.txt_drawer_username?.text = defaultUser?.userName
            menuAdapter = MenuAdapter(
                mutableListOf(
                    getString(R.string.drawer_menu_rate_us),
                    getString(R.string.drawer_menu_privacy),
                    getString(R.string.drawer_menu_logout)
                )
            )

            // The drawer closes after every click, including a position outside 0..2.
            menuAdapter?.setOnClickListener { _, _, position, _ ->
                when (position) {
                    0 -> {
                        RatingDialog.Builder(requireContext())
                            .threshold(4F)
                            .title("How was your experience with us?")
                            .titleTextColor(R.color.black)
                            .positiveButtonText("Not Now")
                            .negativeButtonText("Never")
                            .positiveButtonTextColor(R.color.black)
                            .negativeButtonTextColor(R.color.black)
                            .ratingBarColor(R.color.cyan_alternative)
                            .formTitle("Submit Feedback")
                            .formHint("Tell us where we can improve")
                            .formSubmitText("Submit")
                            .formCancelText("Cancel")
                            .onRatingBarFormSumbit(object : RatingDialogFormListener {
                                // Submitted feedback text is ignored
                                override fun onFormSubmitted(s: String?) {

                                }
                            }).build().show()
                    }

                    1 -> {
                        PrivacyPolicyDialogFragment.newInstance(1)
                            .show(childFragmentManager, "privacy")
                    }
                    2 -> {
                        // The cast assumes the host activity is a BaseActivity. The isAdded check
                        // skips logout when the fragment is no longer attached.
                        if (isAdded && activity != null) {
                            (requireActivity() as BaseActivity).logout()
                        }
                    }
                }
                view?.drawer_layout?.closeDrawer(GravityCompat.START)
            }

            // A LinearLayoutManager with no orientation given lays the menu out as a vertical
            // list.
            val mLayoutManager = LinearLayoutManager(context)

            view.menu_recycler_view.layoutManager = mLayoutManager
            view.menu_recycler_view.adapter = menuAdapter

            // The purchase icon is shown when IS_USER_PREMIUM is false or missing, since the
            // default is false.
            if(!appStorage.getBoolean("IS_USER_PREMIUM",false))
                view?.img_purchase?.visibility=View.VISIBLE

            // Pull to refresh fetches the followers gained since the last pull, then the latest posts.
            view.layout_swipe.setOnRefreshListener {
                // This observer is tied to the fragment's lifecycle.
                viewModel.getFriendDetail(defaultUser?.userId).observe(this, Observer {
                    val followerCount = it?.user?.follower_count
                    // Without a follower count, the spinner stops and nothing is stored or
                    // enqueued.
                    if (followerCount == null) {
                        view.layout_swipe.isRefreshing = false
                        return@Observer
                    }
                    // With 120 stored and 125 now, the difference is 5. With 120 stored and 118
                    // now, it is -2. With nothing stored, 0 is used, so the difference is the
                    // whole count.
                    val userDiffCount = followerCount - (appStorage.getInt(Constants.LastFetchedFollowerCountKey, 0) ?: 0)
                    // The new count is stored before the work is enqueued, so the next pull
                    // measures from this value.
                    appStorage.storeInt(Constants.LastFetchedFollowerCountKey, followerCount)
                    refreshFollowersAndLastMedia(userDiffCount)
                })
            }

            // The dialog is built and shown on every fresh creation of the view. Whether it
            // actually appears is left to the dialog's own session(7) and threshold settings.
            RatingDialog.Builder(requireContext())
                .threshold(4F)
                .session(7)
                .title("How was your experience with us?")
                .titleTextColor(R.color.black)
                .positiveButtonText("Not Now")
                .negativeButtonText("Never")
                .positiveButtonTextColor(R.color.black)
                .negativeButtonTextColor(R.color.black)
                .ratingBarColor(R.color.cyan_alternative)
                .formTitle("Submit Feedback")
                .formHint("Tell us where we can improve")
                .formSubmitText("Submit")
                .formCancelText("Cancel")
                .onRatingBarFormSumbit(object : RatingDialogFormListener {
                    // Submitted feedback text is ignored
                    override fun onFormSubmitted(s: String?) {

                    }
                }).build().show()

            // The activity is the lifecycle owner here, not the fragment, so updates arrive as
            // long as the activity is active.
            WorkManager.getInstance(requireContext()).getWorkInfosByTagLiveData("AllWorkers")
                .observe(requireActivity(), object : Observer<List<WorkInfo>> {
                    override fun onChanged(workInfos: List<WorkInfo>) {
                        // Only RUNNING and ENQUEUED count as active. For example, while the
                        // follower job runs and the media job still waits as BLOCKED, the list
                        // holds just the one running job.
                        var activeWork =
                            workInfos.filter { it.state == WorkInfo.State.RUNNING || it.state == WorkInfo.State.ENQUEUED }
                        if (activeWork.isNotEmpty()) {
                            view?.lyt_data_loading?.visibility = View.VISIBLE
                            // This is called on every emission while work is active. Each call
                            // restarts the text timer, and it schedules nothing unless
                            // dataProcessing is already true.
                            showTextWithDelay(view)
                        }

                        // Only running jobs add a text, and each emission adds it again. The tag
                        // checks run in order, so a job carrying several of these tags adds only
                        // the first matching text.
                        activeWork.forEach { workInfo ->
                            if (workInfo.state == WorkInfo.State.RUNNING) {
                                val tags = workInfo.tags
                                if (tags.contains("RunningTaskForFollowers")) {
                                    texts.add("Followers are analyzing")
                                } else if (tags.contains("RunningTaskForMedia") || tags.contains(
                                        "RunningTaskForLastMediaKey"
                                    )
                                ) {
                                    texts.add("Your posts are analyzing")
                                } else if (tags.contains("RunningTaskForStory")) {
                                    texts.add("Your stories are analyzing")
                                }
                            }
                        }

                        // Completion is handled only while the panel is visible, meaning an
                        // earlier emission showed it. An emission with no active work before that
                        // does nothing.
                        if (activeWork.isEmpty()) {
                            if (view?.lyt_data_loading?.visibility == View.VISIBLE) {
                                texts.add("It is completed.")
                                view?.layout_swipe?.isRefreshing = false
                                // The job ids stored by refreshFollowersAndLastMedia are removed
                                // here, under the same two key names.
                                appStorage.storeBoolean("IsInitCompleted", true)
                                appStorage.remove("RunningTaskForLastMediaKey")
                                appStorage.remove("RunningTaskForFollowers")
                                // Over the 4000 ms delay, dataProcessing stays true, so the 3000
                                // ms text loop gets at least one more tick to show queued texts
                                // such as the completion message.
                                val hideTimer = Timer()
                                hideTimer.schedule(object : TimerTask() {
                                    override fun run() {
                                        // This is the timer's only task, so its thread ends with it.
                                        hideTimer.cancel()
                                        // After 4000 ms the fragment may be detached, so the
                                        // hiding and the flag reset are skipped then. Once the
                                        // flag is false, the next tick of the text loop does not
                                        // reschedule.
                                        if (isAdded) {
                                            requireActivity().runOnUiThread {
                                                view.lyt_data_loading?.visibility = View.GONE
                                                dataProcessing.value = false
                                            }
                                        }
                                    }
                                }, 4000)
                            }
                        }
                    }
                })
            return view
        }
    }

    /**
     * Enqueues the follower refresh and then the last-media refresh as one chain. WorkManager
     * starts the second job only after the first succeeds. Both jobs carry the all-workers tag
     * plus their own tag, and their ids are stored under those tag keys. dataProcessing is set to
     * true before enqueueing, so that when the observer first sees running work, showTextWithDelay
     * actually starts its loop.
     */
    private fun refreshFollowersAndLastMedia(userDiffCount: Int) {
        val quickFollowerRefresh = OneTimeWorkRequestBuilder<QuickFollowerRefreshWorkManager>()
            .setInputData(workDataOf("userDiffCount" to userDiffCount))
            .addTag(Constants.AllWorkersTag)
            .addTag(Constants.RunningTaskForFollowersKey)
            .build()
        val lastMediaRefresh = OneTimeWorkRequestBuilder<RefreshLastMediaWorkManager>()
            .addTag(Constants.AllWorkersTag)
            .addTag(Constants.RunningTaskForLastMediaKey)
            .build()
        appStorage.storeObject(Constants.RunningTaskForFollowersKey, quickFollowerRefresh.id)
        appStorage.storeObject(Constants.RunningTaskForLastMediaKey, lastMediaRefresh.id)
        dataProcessing.value = true
        WorkManager.getInstance(requireContext()).beginWith(quickFollowerRefresh).then(lastMediaRefresh).enqueue()
    }

    /**
     * The tab indices follow the order in AnalyticsPagerAdapter.getItem: profile, story,
     * engagement, insights.
     */
    private fun setupTabIcons(view: View?) {
        view?.tabs?.getTabAt(0)?.setIcon(R.drawable.ic_tab_profile_icon)
        view?.tabs?.getTabAt(1)?.setIcon(R.drawable.ic_tab_story_icon)
        view?.tabs?.getTabAt(2)?.setIcon(R.drawable.ic_tab_engagement_icon)
        view?.tabs?.getTabAt(3)?.setIcon(R.drawable.ic_tab_insights_icon)
    }

    /**
     * Every 3000 ms this shows and drops the oldest queued text, then schedules itself again while
     * dataProcessing is true. Each call cancels the Timer of the call before and creates a new one,
     * so however often it is called, one loop runs. If dataProcessing is not true when it is
     * called, nothing is scheduled.
     */
    @Synchronized
    fun showTextWithDelay(view: View?) {
        // A null value counts as not true, so nothing is scheduled.
        if (dataProcessing.value == true) {
            // When the loop reschedules itself from inside run, this cancels the Timer whose task
            // is running. Timer lets that task finish and runs nothing further on that Timer.
            textTimer?.cancel()
            textTimer = Timer()
            textTimer?.schedule(object : TimerTask() {
                override fun run() {
                    // The size check and first() are separate calls on the list, so it can empty
                    // in between. The catch swallows whatever is thrown here, and the loop goes
                    // on.
                    if (texts.size > 0) {
                        try {
                            val text = texts.first()
                            // The text is removed even when the fragment is detached, so the queue
                            // still drains one item per tick.
                            if (isAdded && activity != null) {
                                requireActivity().runOnUiThread {
                                    // The view is read on the UI thread. A missing fadingTextView
                                    // or a null view skips the animation.
                                    view?.fadingTextView?.changeTextWithAnimation(text)
                                }
                            }
                            texts.remove(text)
                        } catch (e: Exception) {

                        }
                    }
                    // The flag is read again on the timer thread. Once it is false, this tick is
                    // the last.
                    if (dataProcessing.value == true)
                        showTextWithDelay(view)
                }
            }, 3000)
        }
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED, and the
     * other pages stay at most STARTED.
     */
    class AnalyticsPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Position 0, and any position outside 1..3, gives the profile page. FragmentPagerAdapter
         * calls this only when its manager has no fragment for the position yet, and each call
         * builds a new fragment with an empty Bundle.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                1 -> {
                    val storyInsightsFragment = StoryInsightsFragment()
                    storyInsightsFragment.arguments = Bundle()
                    storyInsightsFragment
                }
                2 -> {
                    val engagementFragment = EngagementFragment()
                    engagementFragment.arguments = Bundle()
                    engagementFragment
                }
                3 -> {
                    val insightsFragment = InsightsFragment()
                    insightsFragment.arguments = Bundle()
                    insightsFragment
                }
                else -> {
                    val profileFragment = ProfileFragment()
                    profileFragment.arguments = Bundle()
                    profileFragment
                }
            }
        }

        /**
         * This count of 4 must stay in step with the four icons set in setupTabIcons and the
         * branches of getItem.
         */
        override fun getCount(): Int {
            return 4
        }
    }
}

// fragment_home's views, reached by the names its synthetic imports gave them.
private val View.drawer_layout get() = findViewById<DrawerLayout>(R.id.drawer_layout)
/**
 * Each property runs findViewById on every read, so repeated reads search the tree again. An id
 * missing from the view's tree yields null, which is why several call sites read these through ?.
 */
private val View.pager get() = findViewById<ViewPager>(R.id.pager)
private val View.tabs get() = findViewById<TabLayout>(R.id.tabs)
private val View.lyt_user_name get() = findViewById<View>(R.id.lyt_user_name)
private val View.tv_main_tool_username get() = findViewById<TextView>(R.id.tv_main_tool_username)
private val View.menu_hamburger get() = findViewById<View>(R.id.menu_hamburger)
private val View.profile_image_2 get() = findViewById<ImageView>(R.id.profile_image_2)
private val View.txt_drawer_name get() = findViewById<TextView>(R.id.txt_drawer_name)
private val View.txt_drawer_username get() = findViewById<TextView>(R.id.txt_drawer_username)
private val View.menu_recycler_view get() = findViewById<RecyclerView>(R.id.menu_recycler_view)
private val View.img_purchase get() = findViewById<View>(R.id.img_purchase)
private val View.lyt_data_loading get() = findViewById<View>(R.id.lyt_data_loading)
private val View.layout_swipe get() = findViewById<SwipeRefreshLayout>(R.id.layout_swipe)
private val View.fadingTextView get() = findViewById<FadingTextView>(R.id.fadingTextView)
