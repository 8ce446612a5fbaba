/*
 * Renders the most-like analytics card from each list of engaged users it observes. The loader is
 * always hidden first, and the list's size then selects an empty layout or a filled one. In the
 * filled layout the see-all button launches UserListActivity carrying the MOST_LIKE ordinal, and
 * the horizontal list gets a new adapter whose item taps launch UserProfileActivity with the
 * chosen user's metadata.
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
 * The observer holds nothing but the view holder, whose rootView supplies every view it changes.
 */
class MostLikeObserver(private val holder: AnalyticsListAdapter.AnalyticsListViewHolder): Observer<List<EngagedUserWithMetadataModel>>{

    override fun onChanged(list: List<EngagedUserWithMetadataModel>?) {
        (holder.rootView.findViewById(R.id.lyt_loader) as RelativeLayout).visibility = View.GONE
        // Elvis binds tighter than ==, so this reads (list?.size ?: 0) == 0; a null list gives 0
        // == 0, true, and a three-item list gives 3 == 0, false.
        if (list?.size ?: 0 == 0){
            (holder.rootView.findViewById(R.id.lyt_no_list) as RelativeLayout?)?.visibility = View.VISIBLE
            (holder.rootView.findViewById(R.id.recyclerview_list) as RecyclerView).visibility = View.GONE
            (holder.rootView.findViewById(R.id.btn_all) as LinearLayout).visibility = View.GONE
        }else{
            (holder.rootView.findViewById(R.id.lyt_no_list) as RelativeLayout?)?.visibility = View.GONE
            (holder.rootView.findViewById(R.id.recyclerview_list) as RecyclerView).visibility = View.VISIBLE
            (holder.rootView.findViewById(R.id.btn_all) as LinearLayout).visibility = View.VISIBLE

            // Each non-empty emission sets this listener again, replacing the previous one.
            holder.rootView.findViewById<LinearLayout>(R.id.btn_all).setOnClickListener {
                try {
                    holder.rootView.context.startActivity(
                        Intent(holder.rootView.context, UserListActivity::class.java).apply {
                            // The list screen receives MOST_LIKE as its integer position in
                            // MenuActionType.
                            putExtra("actionType", MenuActionType.MOST_LIKE.ordinal)
                        }
                    )
                }catch (e: Exception){}
            }

            (holder.rootView.findViewById(R.id.recyclerview_list) as RecyclerView).adapter =
                HorizontalPeopleListAdapter(list){ model ->
                    try {
                        // If starting the profile screen throws, the exception is dropped and the
                        // card stays as shown.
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
