/*
 * Listens for the list of blocked followers and redraws one analytics card from it. An empty or
 * missing list shows the card's "no list" view. Otherwise a horizontal people adapter is bound, so
 * a tap on a person opens a profile screen, and the "all" button opens a user list for the
 * blocked-followers action. All views are looked up again on each emission from the holder's root
 * view.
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

/**
 * Binds the blocked-followers card. Each emission resets the loader, the empty state, the list
 * and the "all" button.
 */
class BlockedFollowersObserver(val holder: AnalyticsListAdapter.AnalyticsListViewHolder) : Observer<List<EngagedUserWithMetadataModel>?> {
    override fun onChanged(t: List<EngagedUserWithMetadataModel>?) {
        // The loader is hidden before the branch, so neither outcome leaves a spinner on screen.
        holder.rootView.findViewById<RelativeLayout>(R.id.lyt_loader).visibility = View.GONE
        // Null and an empty list take the same path.
        if (t.isNullOrEmpty()) {
            // This is the only lookup with a safe call, so a layout without lyt_no_list is skipped
            // here.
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
            // A new adapter is built on every emission and replaces the previous one, so the list
            // always shows the latest data.
            holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).adapter =
                HorizontalPeopleListAdapter(t) { it: EngagedUserWithMetadataModel? ->
                    try {
                        // The surrounding try swallows any exception from building or starting the
                        // intent, so a failed launch leaves the card unchanged.
                        val intent =
                            Intent(holder.rootView.context, UserProfileActivity::class.java)
                        // A null item or null metadata sends a null "user" extra.
                        intent.putExtra("user", it?.userMetadataModel)
                        holder.rootView.context.startActivity(intent)
                    } catch (e: Exception) {
                    }
                }
            holder.rootView.findViewById<LinearLayout>(R.id.btn_all).visibility =
                View.VISIBLE
            // setOnClickListener replaces any earlier listener, so repeated emissions do not stack
            // click handlers.
            holder.rootView.findViewById<LinearLayout>(R.id.btn_all).setOnClickListener {
                try {
                    val intent =
                        Intent(holder.rootView.context, UserListActivity::class.java)
                    // The action is sent as the enum's ordinal, so the receiving screen depends on
                    // MenuActionType keeping its order.
                    intent.putExtra("actionType", MenuActionType.BLOCKED_FOLLOWERS.ordinal)
                    holder.rootView.context.startActivity(intent)
                } catch (e: Exception) {

                }
            }
        }
    }
}
