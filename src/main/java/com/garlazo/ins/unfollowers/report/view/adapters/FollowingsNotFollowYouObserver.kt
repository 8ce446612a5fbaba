/*
 * Fills the card that lists followed accounts which do not follow back, from an observed list of
 * engaged users. Each emission first hides the loader. A null or empty list then shows the
 * placeholder and hides the row and btn_all. Any other list shows both and wires btn_all to open
 * UserListActivity and each row item to open its profile. All state lives in the holder's
 * rootView, and each call rewrites it completely, so emissions can arrive in any order.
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


class FollowingsNotFollowYouObserver(val holder: AnalyticsListAdapter.AnalyticsListViewHolder) : Observer<List<EngagedUserWithMetadataModel>> {
    override fun onChanged(list: List<EngagedUserWithMetadataModel>?) {
        holder.rootView.findViewById<RelativeLayout>(R.id.lyt_loader).visibility = View.GONE
        // The elvis turns a null list into 0, so both null and [] reach the placeholder branch.
        if ((list?.size ?: 0) == 0) {
            holder.rootView.findViewById<RelativeLayout>(R.id.lyt_no_list)?.visibility = View.VISIBLE
            holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).visibility = View.GONE
            holder.rootView.findViewById<LinearLayout>(R.id.btn_all).visibility = View.GONE
        } else {
            holder.rootView.findViewById<RelativeLayout>(R.id.lyt_no_list)?.visibility = View.GONE
            holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).visibility = View.VISIBLE
            holder.rootView.findViewById<LinearLayout>(R.id.btn_all).visibility = View.VISIBLE
            // Setting a listener on each non-empty emission replaces the previous one rather than
            // stacking. The ordinal of NOT_FOLLOW_FOLLOWINGS is sent as a plain int, so its value
            // depends on the enum's declaration order.
            holder.rootView.findViewById<LinearLayout>(R.id.btn_all).setOnClickListener {
                // A launch that throws is swallowed by the empty catch, so the tap simply does
                // nothing.
                try {
                    holder.rootView.context.startActivity(Intent(holder.rootView.context, UserListActivity::class.java).also {
                        it.putExtra("actionType", MenuActionType.NOT_FOLLOW_FOLLOWINGS.ordinal)
                    })
                } catch (e: Exception) {

                }
            }
            holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).apply {
                // The adapter is recreated on every emission with the full list; `list ?:
                // emptyList()` only matters for the type, since null never reaches this branch.
                this.adapter = HorizontalPeopleListAdapter(list ?: emptyList()) {
                    try {
                        // A null item sends a null "user" extra.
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
