/*
 * Each emission binds one card from a list of stories. A null or empty list shows the empty state.
 * A filled list shows a new story row and the "all" button. The item click handler and the "all"
 * listener both receive this observer and reach the navigation controller through its adapter
 * field.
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
 * Shows a row of stories: a tap opens that story's viewers, "all" opens the archive.
 */
class LeastViewedStoriesObserver(
    val adapter: AnalyticsListAdapter,
    private val holder: AnalyticsListAdapter.AnalyticsListViewHolder
) : Observer<List<StoryModel>?> {
    override fun onChanged(t: List<StoryModel>?) {
        // Null counts as empty.
        val empty = t.isNullOrEmpty()
        holder.rootView.findViewById<RelativeLayout>(R.id.lyt_loader).visibility = View.GONE
        // Only lyt_no_list uses a safe call, so a layout without it still works.
        holder.rootView.findViewById<RelativeLayout>(R.id.lyt_no_list)?.visibility = if (empty) View.VISIBLE else View.GONE
        holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).visibility = if (empty) View.GONE else View.VISIBLE
        holder.rootView.findViewById<LinearLayout>(R.id.btn_all).visibility = if (empty) View.GONE else View.VISIBLE
        if (!empty) {
            // Reached only for a list with items; each emission builds a new adapter in place of
            // the old one.
            holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).adapter =
                HorizontalStoryListAdapter(t, LeastViewedStoryClickHandler(this))
            // On an empty emission the button is hidden but keeps the listener set here.
            holder.rootView.findViewById<LinearLayout>(R.id.btn_all).setOnClickListener(LeastViewedStoriesAllClickListener(this))
        }
    }
}
