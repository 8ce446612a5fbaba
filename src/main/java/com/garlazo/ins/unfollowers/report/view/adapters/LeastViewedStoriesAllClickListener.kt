/*
 * Handles taps on the least-viewed stories "all" button by navigating from home to the story
 * archive, and silently ignores any navigation exception.
 */
package com.garlazo.ins.unfollowers.report.view.adapters

import android.view.View
import com.garlazo.ins.unfollowers.report.R

class LeastViewedStoriesAllClickListener(
    private val owner: LeastViewedStoriesObserver,
): View.OnClickListener {

    override fun onClick(view: View?) {
        try {
            owner.adapter.navController.navigate(R.id.action_homeFragment_to_storyArchiveFragment)
        } catch (e: Exception) {

        }
    }
}
