/*
 * Fills a media card from an observed list of MediaModel. Each emission hides the loader and then
 * shows either the placeholder or a horizontal row of posts. Tapping a post opens PostViewActivity
 * for that post's shortcode.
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

class MostLikedMediaObserver(val holder: AnalyticsListAdapter.AnalyticsListViewHolder) : Observer<List<MediaModel>> {
    override fun onChanged(t: List<MediaModel>?) {
        holder.rootView.findViewById<RelativeLayout>(R.id.lyt_loader).visibility = View.GONE
        // A null list counts as 0 items, so it shows the placeholder just as an empty list does.
        if ((t?.size ?: 0) == 0) {
            holder.rootView.findViewById<RelativeLayout>(R.id.lyt_no_list)?.visibility = View.VISIBLE
            holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).visibility = View.GONE
            holder.rootView.findViewById<LinearLayout>(R.id.btn_all).visibility = View.GONE
        } else {
            // Unlike the user cards, this branch never sets btn_all, so after an empty emission it
            // stays GONE when items arrive later.
            holder.rootView.findViewById<RelativeLayout>(R.id.lyt_no_list)?.visibility = View.GONE
            holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).visibility = View.VISIBLE
            holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).apply {
                // The adapter is rebuilt on each emission. This launch has no try/catch around it,
                // unlike the user cards.
                this.adapter = HorizontalMediaListAdapter(t ?: emptyList()) { media ->
                    holder.rootView.context.startActivity(Intent(holder.rootView.context, PostViewActivity::class.java).also {
                        it.putExtra("postType", "post")
                        // A null media item sends a null "postShortcode", while "postType" is
                        // always "post".
                        it.putExtra("postShortcode", media?.shortcode)
                    })
                }
            }

        }
    }
}
