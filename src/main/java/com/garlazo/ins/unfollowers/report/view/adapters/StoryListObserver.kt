package com.garlazo.ins.unfollowers.report.view.adapters

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.garlazo.ins.unfollowers.report.R
import com.pritador.instalib.database.models.StoryModel

class StoryListObserver(
    private val adapter: AnalyticsListAdapter,
    private val holder: AnalyticsListAdapter.AnalyticsListViewHolder
) : Observer<List<StoryModel>?> {
    /**
     * Null and empty lists both show the empty state. Otherwise the list and the "all" button are
     * shown.
     */
    override fun onChanged(t: List<StoryModel>?) {
        holder.rootView.findViewById<RelativeLayout>(R.id.lyt_loader).visibility = View.GONE
        if (t.isNullOrEmpty()) {
            holder.rootView.findViewById<RelativeLayout>(R.id.lyt_no_list)?.visibility = View.VISIBLE
            holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).visibility = View.GONE
            holder.rootView.findViewById<LinearLayout>(R.id.btn_all).visibility = View.GONE
        } else {
            holder.rootView.findViewById<RelativeLayout>(R.id.lyt_no_list)?.visibility = View.GONE
            holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).visibility = View.VISIBLE
            // The clicked story is ignored, so the viewers screen always opens without arguments.
            holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).adapter = HorizontalStoryListAdapter(t) { _: StoryModel? ->
                adapter.navController.navigate(R.id.action_homeFragment_to_storyViewersFragment)
            }
            holder.rootView.findViewById<LinearLayout>(R.id.btn_all).visibility = View.VISIBLE
            // Setting a listener replaces the previous one, so repeat emissions keep a single
            // handler.
            holder.rootView.findViewById<LinearLayout>(R.id.btn_all).setOnClickListener {
                try {
                    // A navigation failure is swallowed, and the user stays on the current screen.
                    adapter.navController.navigate(R.id.action_homeFragment_to_storyArchiveFragment)
                } catch (e: Exception) {
                }
            }
        }
    }
}
