/*
 * Listens for a list of stories and redraws one analytics card from it. The loader is always
 * hidden, and an empty or null list shows the "no list" view. Otherwise a story adapter is bound
 * whose taps navigate through the AnalyticsListAdapter's navController, and the "all" button leads
 * to the story archive.
 */
package com.garlazo.ins.unfollowers.report.view.adapters

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.garlazo.ins.unfollowers.report.R
import com.pritador.instalib.database.models.StoryModel

class StoryItemListObserver(
    private val adapter: AnalyticsListAdapter,
    private val holder: AnalyticsListAdapter.AnalyticsListViewHolder
) : Observer<List<StoryModel>?> {
    /**
     * This works like MostViewedStoriesObserver: a tap passes the clicked story on to the viewers
     * screen, and its click handlers are written inline.
     */
    override fun onChanged(t: List<StoryModel>?) {
        // The loader is hidden first, so both branches finish without a spinner.
        holder.rootView.findViewById<RelativeLayout>(R.id.lyt_loader).visibility = View.GONE
        // isNullOrEmpty sends a null list and an empty list down the same path.
        if (t.isNullOrEmpty()) {
            holder.rootView.findViewById<RelativeLayout>(R.id.lyt_no_list)?.visibility =
                View.VISIBLE
            holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).visibility =
                View.GONE
            holder.rootView.findViewById<LinearLayout>(R.id.btn_all).visibility =
                View.GONE
        } else {
            holder.rootView.findViewById<RelativeLayout>(R.id.lyt_no_list)?.visibility =
                View.GONE
            holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).visibility =
                View.VISIBLE
            // Each emission builds a new adapter, replacing the earlier one.
            holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).adapter =
                HorizontalStoryListAdapter(t) { model: StoryModel? ->
                    val bundle = bundleOf("storyItem" to model)
                    // This navigation has no try, so an exception here reaches the click dispatch,
                    // unlike the "all" button below.
                    adapter.navController.navigate(
                        R.id.action_homeFragment_to_storyViewersFragment,
                        bundle
                    )
                }

            holder.rootView.findViewById<LinearLayout>(R.id.btn_all).visibility =
                View.VISIBLE
            // The new listener replaces the earlier one, so handlers do not stack.
            holder.rootView.findViewById<LinearLayout>(R.id.btn_all).setOnClickListener {
                try {
                    adapter.navController.navigate(R.id.action_homeFragment_to_storyArchiveFragment)
                } catch (e: Exception) {

                }
            }
        }
    }
}
