/*
 * Drives one analytics card from an observed list of engaged users. Each time a list arrives, the
 * loader is hidden and the card switches to either a placeholder or a horizontal row of people
 * with the btn_all button. Every view is looked up again from the holder's rootView on each
 * emission, so the observer updates whichever card that holder currently shows. A tap leaves the
 * card through one of two activity launches: the full list, tagged with an action type, or a
 * single profile.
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


class FollowersYouNotFollowObserver(val holder: AnalyticsListAdapter.AnalyticsListViewHolder) : Observer<List<EngagedUserWithMetadataModel>> {
    override fun onChanged(list: List<EngagedUserWithMetadataModel>?) {
        holder.rootView.findViewById<RelativeLayout>(R.id.lyt_loader).visibility = View.GONE
        // A null list counts as size 0, so null and an empty list both get the placeholder; a list
        // of three users takes the else branch.
        if ((list?.size ?: 0) == 0) {
            holder.rootView.findViewById<RelativeLayout>(R.id.lyt_no_list)?.visibility = View.VISIBLE
            holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).visibility = View.GONE
            holder.rootView.findViewById<LinearLayout>(R.id.btn_all).visibility = View.GONE
        } else {
            holder.rootView.findViewById<RelativeLayout>(R.id.lyt_no_list)?.visibility = View.GONE
            holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).visibility = View.VISIBLE
            holder.rootView.findViewById<LinearLayout>(R.id.btn_all).visibility = View.VISIBLE
            // The listener is set again on every non-empty emission and replaces the earlier one.
            // The enum's ordinal travels as an int, so reordering the MenuActionType constants
            // changes the number sent under "actionType".
            holder.rootView.findViewById<LinearLayout>(R.id.btn_all).setOnClickListener {
                // Any exception from the launch is caught and dropped, so a failed launch leaves
                // the screen unchanged.
                try {
                    holder.rootView.context.startActivity(Intent(holder.rootView.context, UserListActivity::class.java).also {
                        it.putExtra("actionType", MenuActionType.NOT_YOU_FOLLOW_FOLLOWERS.ordinal)
                    })
                } catch (e: Exception) {
                }
            }
            holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).apply {
                // A new adapter is built on each emission from the whole list; the lambda gets the
                // tapped item and opens its profile.
                this.adapter = HorizontalPeopleListAdapter(list ?: emptyList()) {
                    try {
                        // A null item passes a null "user" extra.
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
