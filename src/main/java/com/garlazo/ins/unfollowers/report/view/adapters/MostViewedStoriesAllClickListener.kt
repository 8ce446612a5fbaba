/*
 * A click listener that navigates along action_homeFragment_to_storyArchiveFragment through the
 * nav controller of the owner's adapter.
 */
package com.garlazo.ins.unfollowers.report.view.adapters

import android.view.View
import com.garlazo.ins.unfollowers.report.R

class MostViewedStoriesAllClickListener(
    private val owner: MostViewedStoriesObserver,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Any exception from navigate is swallowed, so a tap that cannot navigate does nothing.
        try {
            owner.adapter.navController.navigate(R.id.action_homeFragment_to_storyArchiveFragment)
        } catch (e: Exception) {
        }
    }
}
