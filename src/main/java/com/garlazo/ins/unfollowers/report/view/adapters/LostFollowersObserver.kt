/*
 * Updates one analytics card each time its observed list of engaged users changes, for the
 * LOST_FOLLOWERS action. After hiding the loader, an empty or null list shows a placeholder.
 * Otherwise a horizontal list is filled, where a tap opens a profile screen, and a view-all button
 * is shown that opens the full list screen.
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

internal class LostFollowersObserver(private val holder: AnalyticsListAdapter.AnalyticsListViewHolder) :
    Observer<List<EngagedUserWithMetadataModel>> {

    /**
     * Every emission resets the visibility of the placeholder, list and button, so only the newest
     * list is shown.
     */
    override fun onChanged(list: List<EngagedUserWithMetadataModel>?) {

        // The loader is hidden in both branches, so it never stays up after a result arrives.
        holder.rootView.findViewById<RelativeLayout>(R.id.lyt_loader).visibility = View.GONE
        // Null is treated like an empty list.
        if ((list?.size
                ?: 0) == 0
        ) {
            // A safe call is used, so a layout without lyt_no_list skips this step.
            holder.rootView.findViewById<RelativeLayout>(R.id.lyt_no_list)?.visibility = View.VISIBLE
            holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).visibility = View.GONE
            holder.rootView.findViewById<LinearLayout>(R.id.btn_all).visibility = View.GONE
        } else {
            holder.rootView.findViewById<RelativeLayout>(R.id.lyt_no_list)?.visibility = View.GONE
            holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).visibility = View.VISIBLE



            // The adapter is rebuilt from the whole list on each emission and holds only the items
            // just received.
            holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).adapter =
                HorizontalPeopleListAdapter(
                    list
                ) { user ->
                    try {
                        val intent =
                            Intent(holder.rootView.context, UserProfileActivity::class.java)
                        // The item's userMetadataModel is sent as the "user" extra, and it is null
                        // when the callback gives null. Any exception from starting the activity
                        // is caught and discarded.
                        intent.putExtra(
                            "user",
                            user?.userMetadataModel
                        )
                        holder.rootView.context.startActivity(intent)
                    } catch (e: Exception) {
                    }
                }
            // The button is shown only here, mirroring the empty branch that hides it.
            holder.rootView.findViewById<LinearLayout>(R.id.btn_all).visibility = View.VISIBLE
            val btnAll = holder.rootView.findViewById<LinearLayout>(R.id.btn_all)
            // The previous listener is replaced, not added to.
            btnAll.setOnClickListener {
                try {
                    val intent = Intent(
                        holder.rootView.context,
                        UserListActivity::class.java
                    ).apply {
                        // The ordinal is sent, so it must match the enum's declaration order when
                        // UserListActivity reads it.
                        putExtra("actionType", MenuActionType.LOST_FOLLOWERS.ordinal)
                    }
                    holder.rootView.context.startActivity(intent)
                } catch (e: Exception) {
                }
            }

        }
    }
}
