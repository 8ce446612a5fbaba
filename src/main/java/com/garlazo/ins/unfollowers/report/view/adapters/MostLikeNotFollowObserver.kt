/*
 * Renders the card of users who like the most but are not followed, from an observed list of
 * engaged users. On each emission the loader goes away and the card shows either the placeholder
 * or the horizontal people row with btn_all. btn_all opens UserListActivity with the
 * MOST_LIKE_NOT_FOLLOW ordinal, and a row tap opens UserProfileActivity with that user's metadata.
 * Every call recomputes all visibility from the list alone, so no state from a previous emission
 * carries over except listeners and the adapter, which are replaced.
 */
package com.garlazo.ins.unfollowers.report.view.adapters

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.garlazo.ins.unfollowers.report.R
import com.garlazo.ins.unfollowers.report.enums.MenuActionType
import com.garlazo.ins.unfollowers.report.view.activities.UserListActivity
import com.garlazo.ins.unfollowers.report.view.activities.UserProfileActivity
import com.pritador.instalib.database.models.EngagedUserWithMetadataModel


class MostLikeNotFollowObserver(val holder: AnalyticsListAdapter.AnalyticsListViewHolder) : Observer<List<EngagedUserWithMetadataModel>> {
    override fun onChanged(list: List<EngagedUserWithMetadataModel>?) {
        holder.rootView.findViewById<RelativeLayout>(R.id.lyt_loader).visibility = View.GONE
        // Null is treated like an empty list: size becomes 0 and the placeholder branch runs.
        if ((list?.size ?: 0) == 0) {
            holder.rootView.findViewById<RelativeLayout>(R.id.lyt_no_list)?.visibility = View.VISIBLE
            holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).visibility = View.GONE
            holder.rootView.findViewById<LinearLayout>(R.id.btn_all).visibility = View.GONE
        } else {
            holder.rootView.findViewById<RelativeLayout>(R.id.lyt_no_list)?.visibility = View.GONE
            holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).visibility = View.VISIBLE
            holder.rootView.findViewById<LinearLayout>(R.id.btn_all).visibility = View.VISIBLE
            // The ordinal is an int that depends on where MOST_LIKE_NOT_FOLLOW sits in the enum,
            // so moving constants changes what is sent.
            holder.rootView.findViewById<LinearLayout>(R.id.btn_all).setOnClickListener {
                // Exceptions from startActivity are caught and ignored, so an activity that cannot
                // start produces no error on screen.
                try {
                    holder.rootView.context.startActivity(Intent(holder.rootView.context, UserListActivity::class.java).also {
                        it.putExtra("actionType", MenuActionType.MOST_LIKE_NOT_FOLLOW.ordinal)
                    })
                } catch (e: Exception) {
                }
            }
            holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).apply {
                // A fresh adapter replaces the old one on every non-empty emission.
                this.adapter = HorizontalPeopleListAdapter(list ?: emptyList()) {
                    try {
                        // A null item yields a null "user" extra.
                        holder.rootView.context.startActivity(Intent(holder.rootView.context, UserProfileActivity::class.java).also { intent ->
                            intent.putExtra("user", it?.userMetadataModel)
                        })
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }
}
