/*
 * Switches an analytics card between empty and filled states each time a new list of engaged users
 * arrives, here for the least-like category. The loader is hidden on every call, whatever the list
 * holds. When the list has entries, the see-all button and the horizontal list are shown and
 * wired: the button launches UserListActivity with the LEAST_LIKE ordinal, and each person in the
 * list opens UserProfileActivity with their metadata.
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
 * Only the view holder is kept; nothing from earlier emissions is stored, so each call rebuilds
 * the card's state from the list it is given.
 */
class LeastLikeObserver(private val holder: AnalyticsListAdapter.AnalyticsListViewHolder): Observer<List<EngagedUserWithMetadataModel>> {

    /**
     * The non-empty branch assigns a new adapter built on the incoming list, replacing the
     * previous one, while the empty branch leaves any old adapter attached but hidden.
     */
    override fun onChanged(list: List<EngagedUserWithMetadataModel>?) {
        (holder.rootView.findViewById(R.id.lyt_loader) as RelativeLayout).visibility = View.GONE
        // A null list counts as empty. Only lyt_no_list is looked up as optional; the other views
        // must exist in the layout.
        if (list?.size ?: 0 == 0){
            (holder.rootView.findViewById(R.id.lyt_no_list) as RelativeLayout?)?.visibility = View.VISIBLE
            (holder.rootView.findViewById(R.id.recyclerview_list) as RecyclerView).visibility = View.GONE
            (holder.rootView.findViewById(R.id.btn_all) as LinearLayout).visibility = View.GONE
        }else{
            (holder.rootView.findViewById(R.id.lyt_no_list) as RelativeLayout?)?.visibility = View.GONE
            (holder.rootView.findViewById(R.id.recyclerview_list) as RecyclerView).visibility = View.VISIBLE
            (holder.rootView.findViewById(R.id.btn_all) as LinearLayout).visibility = View.VISIBLE

            holder.rootView.findViewById<LinearLayout>(R.id.btn_all).setOnClickListener {
                // Any exception from launching the list screen is caught and ignored, so a failed
                // launch leaves the card unchanged.
                try {
                    holder.rootView.context.startActivity(
                        Intent(holder.rootView.context, UserListActivity::class.java).apply {
                            // The receiving screen gets an Int, the enum constant's position,
                            // rather than the constant itself.
                            putExtra("actionType", MenuActionType.LEAST_LIKE.ordinal)
                        }
                    )
                }catch (e: Exception){}
            }

            (holder.rootView.findViewById(R.id.recyclerview_list) as RecyclerView).adapter =
                HorizontalPeopleListAdapter(list){ model ->
                    try {
                        // Profile launches fail silently in the same way as the see-all button.
                        holder.rootView.context.startActivity(
                            Intent(holder.rootView.context, UserProfileActivity::class.java).apply {
                                putExtra("user", model?.userMetadataModel)
                            }
                        )
                    }catch (e: java.lang.Exception){
                    }
                }
        }
    }

}
