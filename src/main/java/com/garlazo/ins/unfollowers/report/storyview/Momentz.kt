/*
 * Runs a sequence of views in a given container, each for its own duration. A full-size frame
 * holds the current view, and a row of equal-width horizontal bars, one per view, is added to the
 * container after it. All changes of view go through show(). It stops the old animator, sets every
 * bar for the new index, swaps the view, tells the callback and starts a linear animation on the
 * current bar. When that animation ends, onEnd calls next(), and next() calls finish() once the
 * last view is done.
 */
package com.garlazo.ins.unfollowers.report.storyview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar

/**
 * Plays the given views one after another in the container, each for its duration, with one
 * progress bar per view along the top. Tells the callback when a view comes up and when all are
 * done.
 */
class Momentz(
    context: Context,
    private val momentzViewList: List<MomentzView>,
    container: ViewGroup,
    private val momentzCallback: MomentzCallback
) : ProgressTimeWatcher {
    private val viewHolder = FrameLayout(context)
    private val progressBars = momentzViewList.map {
        // Each bar has 1000 steps, so on a 5 s view the bar gains 200 steps per second.
        ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 1000 }
    }
    private var animator: ObjectAnimator? = null
    /**
     * Only show() writes this, so onEnd can compare a finished bar's index against it.
     */
    var currentIndex = 0
        private set

    init {
        val bars = LinearLayout(context)
        // A width of 0 with weight 1 splits the row equally; with 4 views, each bar takes a
        // quarter.
        progressBars.forEach { bars.addView(it, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)) }
        container.addView(viewHolder, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        container.addView(bars, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The list must not be empty, because show(0) indexes it directly.
     */
    fun start() = show(0)

    /**
     * With 3 views and currentIndex 2, this calls finish() instead of showing a fourth view.
     */
    fun next() = if (currentIndex < momentzViewList.size - 1) show(currentIndex + 1) else finish()

    /**
     * On the first view this restarts it from an empty bar.
     */
    fun prev() = show(maxOf(0, currentIndex - 1))

    /**
     * Only the bar's animator is paused; the shown view itself, such as a playing video, is not
     * touched here.
     */
    fun pause() = animator?.pause()

    fun resume() = animator?.resume()

    /** The watcher's side: the bar of [indexFinished] is full, so the next view comes up. */
    override fun onEnd(indexFinished: Int) {
        if (indexFinished == currentIndex) next()
    }

    private fun show(index: Int) {
        // Listeners come off before cancel(), because cancel() also fires onAnimationEnd. At that
        // point the old index still equals currentIndex, so onEnd would advance a second time.
        animator?.removeAllListeners()
        animator?.cancel()
        currentIndex = index
        // Bars before the index are full and the rest are empty; for index 2 of 4 that gives 1000,
        // 1000, 0, 0.
        progressBars.forEachIndexed { i, bar -> bar.progress = if (i < index) bar.max else 0 }
        val momentzView = momentzViewList[index]
        viewHolder.removeAllViews()
        viewHolder.addView(momentzView.view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The callback runs after the view is attached and before its timer starts, so it can fill
        // the view while the bar is still empty.
        momentzCallback.onNextCalled(momentzView.view, this, index)
        animator = ObjectAnimator.ofInt(progressBars[index], "progress", 0, progressBars[index].max).apply {
            // Seconds become milliseconds: 5.0 gives 5000 and 12.5 gives 12500.
            duration = (momentzView.durationInSeconds * 1000).toLong()
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                // The captured index is passed here, not currentIndex, so a late end from an older
                // bar fails the check in onEnd.
                override fun onAnimationEnd(animation: Animator) = onEnd(index)
            })
            start()
        }
    }

    private fun finish() {
        animator?.removeAllListeners()
        animator?.cancel()
        // The current view and the bars stay as they are; only the timer stops before done() is
        // called.
        momentzCallback.done()
    }
}
