/*
 * Shows a list of engagement analytics and, for non-premium users, locks it behind a blur until a
 * stored unlock time. onCreateView builds the list once, reuses the cached view afterwards, and
 * refreshes the list whenever background processing reports done. On resume, checkTime compares
 * the stored unlock time with the clock. It either locks the content, or unlocks it and starts a
 * countdown whose onFinish locks it again. isFinished and countDownTimer carry the timer's state
 * between these calls.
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
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.garlazo.ins.unfollowers.report.R
import com.garlazo.ins.unfollowers.report.appStorage
import com.garlazo.ins.unfollowers.report.enums.MenuActionType
import com.garlazo.ins.unfollowers.report.utils.LockableNestedScrollView
import com.garlazo.ins.unfollowers.report.view.activities.BaseActivity
import com.garlazo.ins.unfollowers.report.view.adapters.AnalyticsListAdapter
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur

class EngagementFragment : BaseFragment() {
    /**
     * Held so that a new countdown can cancel the previous one, leaving at most one timer running.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * True when no countdown is running; onResume uses it to decide whether to recheck the lock.
     */
    var isFinished: Boolean = true
    private var isAdLoaded: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        // Returning the cached view skips inflation, the blur setup and a second observer
        // registration.
        if (renderedView != null)
            return renderedView
        val view = inflater.inflate(R.layout.fragment_engagement, container, false)


        // Non-premium users get a blur over the list's container; premium users have the lock
        // overlays hidden and scrolling enabled for good.
        if (!appStorage.getBoolean("IS_USER_PREMIUM", false)) {
            view.findViewById<BlurView>(R.id.blurView).setupWith(view.findViewById<RelativeLayout>(R.id.rr))
                .setFrameClearDrawable(view.findViewById<RelativeLayout>(R.id.rr).background)
                .setBlurAlgorithm(RenderScriptBlur(context))
                .setBlurRadius(25f)
                .setHasFixedTransformationMatrix(true)
        } else {
            view.findViewById<BlurView>(R.id.blurView).visibility = View.GONE
            view.findViewById<RelativeLayout>(R.id.lyt_lock_time).visibility = View.GONE
            view.findViewById<LockableNestedScrollView>(R.id.scroller).setScrollingEnabled(true)
        }


        // Passed to the adapter in this order, one entry per analytics type.
        val resultTypes = listOf(
            MenuActionType.MOST_LIKE,
            MenuActionType.MOST_COMMENT,
            MenuActionType.MOST_LIKE_NOT_FOLLOW,
            MenuActionType.MOST_COMMENT_NOT_FOLLOW,
            MenuActionType.LEAST_LIKE,
            MenuActionType.LEAST_COMMENT,
            MenuActionType.NOT_FOLLOW_FOLLOWINGS,
            MenuActionType.NOT_YOU_FOLLOW_FOLLOWERS
        )

        view.findViewById<RecyclerView>(R.id.recyclerview_list)?.also {

            it.adapter =
                AnalyticsListAdapter(resultTypes, viewModel, requireActivity(), findNavController()) {
                }
        }
        if (isAdded && activity != null) {
            // Observed with the fragment as lifecycle owner, so the observer is removed when the
            // fragment is destroyed; a false value means processing finished and the list's data
            // is redrawn.
            BaseActivity.dataProcessing.observe(this, object :
                androidx.lifecycle.Observer<Boolean> {
                override fun onChanged(t: Boolean?) {
                    if (t == false && isAdded) {
                        if (view != null)
                            view.findViewById<RecyclerView>(R.id.recyclerview_list)
                                ?.also {
                                    it.adapter?.notifyDataSetChanged()
                                }
                    }
                }

            })
        }

        return view
    }


    private fun checkTime(view: View?) {
        // Milliseconds left until unlock; a missing key reads as 0, which gives a negative value
        // and the locked state. For example, unlock at 1,060,000 and now 1,000,000 gives 60,000,
        // so the content unlocks and the timer starts at 01:00.
        val lastTime = (appStorage.getLong(
                "EngagementUnlockTime",
                0
        ) ?: 0L) - System.currentTimeMillis()
        if (lastTime <= 0) {
            view?.findViewById<LockableNestedScrollView>(R.id.scroller)?.setScrollingEnabled(false)
            view?.findViewById<BlurView>(R.id.blurView)?.visibility = View.VISIBLE

        } else {
            view?.findViewById<LockableNestedScrollView>(R.id.scroller)?.setScrollingEnabled(true)
            view?.findViewById<BlurView>(R.id.blurView)?.visibility = View.GONE
            try {
                startCountDown(lastTime)
            } catch (e: Exception) {
                view?.findViewById<LockableNestedScrollView>(R.id.scroller)?.setScrollingEnabled(false)
                view?.findViewById<BlurView>(R.id.blurView)?.visibility = View.VISIBLE
            }

        }

    }

    override fun onResume() {
                super.onResume()
                Log.d("EngagementFragment", "onResume")
                if (appStorage.getBoolean("IS_USER_PREMIUM", false).not()) {
                    // Without a loaded ad the lock is always rechecked; otherwise it is rechecked
                    // only when the countdown has finished and the blur is still hidden.
                    if (isAdLoaded.not())
                        checkTime(view)
                    else {
                        if (isFinished && appStorage.getBoolean("IS_USER_PREMIUM", false)
                                .not()
                        )
                            if (view?.findViewById<BlurView>(R.id.blurView)?.visibility == View.GONE) {
                                checkTime(view)
                            }
                    }

                }

    }

    fun startCountDown(milis: Long) {
        // Cancelling first keeps a single running timer even when this is reached repeatedly from
        // onResume.
        countDownTimer?.cancel()

        val timer = object : CountDownTimer(milis, 1_000) {
            override fun onFinish() {
                isFinished = true
                // UI updates are skipped once the fragment is detached or its state is saved,
                // since requireActivity throws when the fragment is detached.
                if (isAdded && !isStateSaved)
                    requireActivity().runOnUiThread {
                        view?.findViewById<LockableNestedScrollView>(R.id.scroller)
                            ?.also {
                                it.scrollTo(0, 0)
                                it.setScrollingEnabled(false)
                            }
                        view?.findViewById<BlurView>(R.id.blurView)?.visibility = View.VISIBLE
                    }

            }

            override fun onTick(millisUntilFinished: Long) {
                isFinished = false
                if (isAdded && !isStateSaved)
                    requireActivity().runOnUiThread {
                        // Splits the remaining time into whole minutes and leftover seconds:
                        // 125,000 ms gives 2 and 5, shown as 02:05.
                        val seconds = (millisUntilFinished / 1000) / 60
                        val secondsValue = millisUntilFinished / 1000 % 60
                        view?.findViewById<TextView>(R.id.task_timer)?.also {
                            it.text = String.format("%02d:%02d", seconds, secondsValue)
                        }
                    }

            }
        }
        countDownTimer = timer
        isFinished = false
        timer.start()
    }

}
