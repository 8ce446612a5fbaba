/*
 * Listens for the most-viewed stories and redraws one analytics card from them. An empty list
 * shows the "no list" view. Otherwise a horizontal story adapter and the "all" button are bound to
 * separate handler objects that both receive this observer.
 */
package com.garlazo.ins.unfollowers.report.view.adapters

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.garlazo.ins.unfollowers.report.R
import com.pritador.instalib.database.models.StoryModel

/**
 * adapter is public, while holder is private, so the adapter is what the handler objects can reach
 * through this observer.
 */
class MostViewedStoriesObserver(
    val adapter: AnalyticsListAdapter,
    private val holder: AnalyticsListAdapter.AnalyticsListViewHolder
) : Observer<List<StoryModel>> {
    override fun onChanged(list: List<StoryModel>?) {
        holder.rootView.findViewById<RelativeLayout>(R.id.lyt_loader).visibility = View.GONE
        // A null list counts as size 0, so null and empty both show the empty state.
        if ((list?.size ?: 0) == 0) {
            holder.rootView.findViewById<RelativeLayout>(R.id.lyt_no_list)?.visibility = View.VISIBLE
            holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).visibility  = View.GONE
            holder.rootView.findViewById<LinearLayout>(R.id.btn_all).visibility = View.GONE
        } else {

            holder.rootView.findViewById<RelativeLayout>(R.id.lyt_no_list)?.visibility = View.GONE
            holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).visibility  = View.VISIBLE
            // Each emission builds a new adapter and handler, which replace the ones from the
            // previous emission.
            holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).adapter = HorizontalStoryListAdapter(list,MostViewedStoryClickHandler(this@MostViewedStoriesObserver))
            holder.rootView.findViewById<LinearLayout>(R.id.btn_all).visibility = View.VISIBLE
            // Setting a new listener replaces the old one rather than adding a second.
            holder.rootView.findViewById<LinearLayout>(R.id.btn_all).setOnClickListener(MostViewedStoriesAllClickListener(this@MostViewedStoriesObserver))
        }
    }
}
