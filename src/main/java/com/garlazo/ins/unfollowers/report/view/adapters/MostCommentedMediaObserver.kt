/*
 * Fills one analytics row from an observed list of MediaModel. It hides the loader, then either
 * shows the empty-state layout and hides the list and btn_all, or shows the list backed by
 * HorizontalMediaListAdapter. The adapter's callback opens PostViewActivity for the chosen post.
 */
package com.garlazo.ins.unfollowers.report.view.adapters

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.garlazo.ins.unfollowers.report.R
import com.garlazo.ins.unfollowers.report.view.activities.PostViewActivity
import com.pritador.instalib.database.models.MediaModel

class MostCommentedMediaObserver(private val holder: AnalyticsListAdapter.AnalyticsListViewHolder) : Observer<List<MediaModel>?> {
    override fun onChanged(t: List<MediaModel>?) {
        // This is placed ahead of the check, so the loader goes away whether or not data arrived.
        holder.rootView.findViewById<RelativeLayout>(R.id.lyt_loader).visibility = View.GONE

        // A null list and an empty list both show the empty state.
        if (t?.size ?: 0 == 0) {
            holder.rootView.findViewById<RelativeLayout>(R.id.lyt_no_list)?.visibility = View.VISIBLE
            holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).visibility = View.GONE
            holder.rootView.findViewById<LinearLayout>(R.id.btn_all).visibility = View.GONE
        } else {
            holder.rootView.findViewById<RelativeLayout>(R.id.lyt_no_list)?.visibility = View.GONE
            holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).visibility = View.VISIBLE
            // The media list goes to the adapter unconverted, and a new adapter replaces the old
            // one on each emission.
            holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).adapter = HorizontalMediaListAdapter(t, { model: MediaModel? ->
                val intent = Intent(holder.rootView.context, PostViewActivity::class.java)
                intent.putExtra("postType", "post")
                // The shortcode is null if the callback receives a null model; launch errors are
                // not caught here.
                intent.putExtra("postShortcode", model?.shortcode)
                holder.rootView.context.startActivity(intent)
            })
        }
    }
}
