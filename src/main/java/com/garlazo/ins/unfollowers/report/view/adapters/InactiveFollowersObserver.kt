/*
 * Updates one analytics card from a list of plain user metadata records, for the
 * INACTIVE_FOLLOWERS action. On each emission it hides the loader, then shows either the empty
 * placeholder or a horizontal list with a view-all button. The list adapter takes
 * EngagedUserWithMetadataModel items, so each record is first wrapped into that shape. The click
 * callback then reads the metadata back out of the wrapper to open a profile screen.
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
import com.pritador.instalib.database.models.EngagedUserModel
import com.pritador.instalib.database.models.EngagedUserWithMetadataModel
import com.pritador.instalib.database.models.InstaUserMetadataModel

/**
 * Holds only the given view holder and finds every view under its rootView on each emission.
 */
internal class InactiveFollowersObserver(private val holder: AnalyticsListAdapter.AnalyticsListViewHolder) :
    Observer<List<InstaUserMetadataModel>> {

    /**
     * Unlike the similar observers, this one assigns the adapter after wiring the button; the two
     * steps touch different views, so the order does not change the result.
     */
    override fun onChanged(value: List<InstaUserMetadataModel>?) {
        holder.rootView.findViewById<RelativeLayout>(R.id.lyt_loader).visibility = View.GONE
        // Null and empty are handled the same way: the placeholder is shown and the list and
        // button are hidden.
        if ((value?.size ?: 0) == 0) {
            // The safe call skips this step if the layout lacks lyt_no_list.
            holder.rootView.findViewById<RelativeLayout>(R.id.lyt_no_list)?.visibility = View.VISIBLE
            holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).visibility = View.GONE
            holder.rootView.findViewById<LinearLayout>(R.id.btn_all).visibility = View.GONE
        } else {

            holder.rootView.findViewById<RelativeLayout>(R.id.lyt_no_list)?.visibility = View.GONE
            holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).visibility = View.VISIBLE

            // Wrap each user with an empty engagement record for the shared list adapter
            val data = mutableListOf<EngagedUserWithMetadataModel>()
            // value cannot be null here because the size check passed. For example, 3 records give
            // 3 wrappers in the same order, each paired with its own new engagement object.
            value?.forEach {
                data.add(
                    EngagedUserWithMetadataModel(
                        it,
                        EngagedUserModel()
                    )
                )
            }
            // The button appears only when there is at least one record.
            holder.rootView.findViewById<LinearLayout>(R.id.btn_all).visibility = View.VISIBLE
            val btnAll = holder.rootView.findViewById<LinearLayout>(R.id.btn_all)
            // A new listener replaces the earlier one, so repeated emissions do not stack
            // handlers.
            btnAll.setOnClickListener {
                try {
                    val intent = Intent(
                        holder.rootView.context,
                        UserListActivity::class.java
                    ).apply {
                        // The ordinal depends on the enum's declaration order, and the receiver
                        // must read it the same way.
                        putExtra("actionType", MenuActionType.INACTIVE_FOLLOWERS.ordinal)
                    }
                    holder.rootView.context.startActivity(intent)
                } catch (e: Exception) {
                }
            }

            // A new adapter is built from the wrapped list on each emission.
            val lstOnClick = holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list)
            lstOnClick.adapter =
                HorizontalPeopleListAdapter(
                    data
                ) { user ->
                    try {
                        // The callback gets back the metadata record that was wrapped above and
                        // sends it as the "user" extra. Launch exceptions are caught and ignored.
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
        }
    }
}
