/*
 * Updates one analytics card each time its observed list of engaged users changes, for the
 * MOST_COMMENT_NOT_FOLLOW action. The loader is hidden first. An empty or null list then shows the
 * placeholder, while a non-empty one shows the horizontal list and a view-all button. The button
 * opens the full list screen and a tapped person opens a profile screen.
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

internal class MostCommentNotFollowObserver(private val holder: AnalyticsListAdapter.AnalyticsListViewHolder) :
    Observer<List<EngagedUserWithMetadataModel>> {

    /**
     * Each emission sets visibility on the placeholder, list and button again, so stale state from
     * an earlier emission is overwritten.
     */
    override fun onChanged(list: List<EngagedUserWithMetadataModel>?) {
        // The loader is hidden before the branch, so it is cleared whatever the result.
        holder.rootView.findViewById<RelativeLayout>(R.id.lyt_loader).visibility = View.GONE
        if ((list?.size
                ?: 0) == 0
        ) {
            // A null or empty list reaches this branch. The safe call skips the step if
            // lyt_no_list is absent.
            holder.rootView.findViewById<RelativeLayout>(R.id.lyt_no_list)?.visibility = View.VISIBLE

            holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list)
                .visibility = View.GONE

            holder.rootView.findViewById<LinearLayout>(R.id.btn_all)
                .visibility = View.GONE

        } else {
            holder.rootView.findViewById<RelativeLayout>(R.id.lyt_no_list)?.visibility = View.GONE

            holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list)
                .visibility = View.VISIBLE

            // The button is made visible only when there is at least one user.
            holder.rootView.findViewById<LinearLayout>(R.id.btn_all).visibility = View.VISIBLE
            val btnAll = holder.rootView.findViewById<LinearLayout>(R.id.btn_all)
            // setOnClickListener replaces the earlier listener, so repeated emissions keep one
            // handler.
            btnAll.setOnClickListener {
                try {
                    val intent = Intent(
                        holder.rootView.context,
                        UserListActivity::class.java
                    ).apply {
                        // The ordinal of MOST_COMMENT_NOT_FOLLOW is sent, so reordering the enum
                        // changes the number the receiver sees.
                        putExtra("actionType", MenuActionType.MOST_COMMENT_NOT_FOLLOW.ordinal)
                    }
                    holder.rootView.context.startActivity(intent)
                } catch (e: Exception) {
                }
            }
            // Here the adapter is assigned after the button is wired. These are separate views, so
            // the order does not matter.
            val recyclerView = holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list)
            recyclerView.adapter =
                HorizontalPeopleListAdapter(
                    list
                ) { user ->
                    try {
                        val intent =
                            Intent(holder.rootView.context, UserProfileActivity::class.java)
                        // The tapped item's userMetadataModel becomes the "user" extra, and it is
                        // null if the item is null. Exceptions while launching are caught and
                        // ignored, so the tap then does nothing.
                        intent.putExtra(
                            "user",
                            user?.userMetadataModel
                        )
                        holder.rootView.context.startActivity(intent)
                    } catch (e: Exception) {
                    }
                }
        }
    }
}
