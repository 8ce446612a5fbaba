/*
 * Updates one card of the analytics list each time its observed list of engaged users changes, for
 * the GAINED_FOLLOWERS action. The loader is hidden first. An empty or null list then shows a
 * placeholder and hides the list and its button. Otherwise it fills a horizontal list, where
 * tapping a person opens a profile screen, and it shows a view-all button that opens the full list
 * screen.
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
 * Keeps only the view holder it was given and finds every view under holder.rootView again on each
 * emission.
 */
internal class GainedFollowersObserver(private val holder: AnalyticsListAdapter.AnalyticsListViewHolder) :
    Observer<List<EngagedUserWithMetadataModel>> {

    /**
     * Each emission sets the visibility of all three content views, so the card shows only the
     * latest list and nothing from an earlier one.
     */
    override fun onChanged(list: List<EngagedUserWithMetadataModel>?) {
        // The loader is hidden before the branch, so it goes away whether or not any users came
        // back.
        holder.rootView.findViewById<RelativeLayout>(R.id.lyt_loader).visibility = View.GONE
        // A null list counts as empty, so a null emission shows the placeholder instead of
        // failing.
        if ((list?.size
                ?: 0) == 0
        ) {
            // Only this lookup uses a safe call, so a missing lyt_no_list view is skipped; the
            // other lookups expect their views to exist.
            holder.rootView.findViewById<RelativeLayout>(R.id.lyt_no_list)?.visibility = View.VISIBLE

            holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list)
                .visibility = View.GONE

            holder.rootView.findViewById<LinearLayout>(R.id.btn_all)
                .visibility = View.GONE

        } else {
            holder.rootView.findViewById<RelativeLayout>(R.id.lyt_no_list)?.visibility = View.GONE

            holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list)
                .visibility = View.VISIBLE


            // A new adapter is built from the full list on every emission, so the row holds
            // exactly the list just received.
            holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).adapter =
                HorizontalPeopleListAdapter(
                    list
                ) { user ->
                    try {
                        // The tapped item's userMetadataModel is sent as the "user" extra, and it
                        // is null if the callback passes null. Any exception while launching is
                        // caught and dropped, so a failed tap leaves the screen as it was.
                        val intent =
                            Intent(holder.rootView.context, UserProfileActivity::class.java)
                        intent.putExtra(
                            "user",
                            user?.userMetadataModel
                        )
                        holder.rootView.context.startActivity(intent)
                    } catch (e: Exception) {
                    }
                }


            // The button is shown only in the non-empty branch, which mirrors the empty branch
            // that hides it.
            holder.rootView.findViewById<LinearLayout>(R.id.btn_all).visibility = View.VISIBLE
            val btnAll = holder.rootView.findViewById<LinearLayout>(R.id.btn_all)
            // setOnClickListener replaces any earlier listener, so repeated emissions leave a
            // single handler.
            btnAll.setOnClickListener {
                try {
                    val intent = Intent(
                        holder.rootView.context,
                        UserListActivity::class.java
                    ).apply {
                        // The enum's ordinal is sent, so the receiver must decode it against the
                        // same declaration order, and reordering MenuActionType changes the number
                        // sent.
                        putExtra("actionType", MenuActionType.GAINED_FOLLOWERS.ordinal)
                    }
                    holder.rootView.context.startActivity(intent)
                } catch (e: Exception) {
                }
            }


        }
    }
}
