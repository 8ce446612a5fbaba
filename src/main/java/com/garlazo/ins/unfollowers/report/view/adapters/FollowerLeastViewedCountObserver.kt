/*
 * Updates one analytics row each time the observed list of UserStoryViewCountModel changes. It
 * hides the row's loader, then shows either the empty-state layout or the horizontal list together
 * with btn_all. Non-empty data is copied into EngagedUserWithMetadataModel wrappers so
 * HorizontalPeopleListAdapter can show it, and the adapter's callback opens UserProfileActivity.
 * Views are looked up through the holder's rootView on every call, so the holder is the only state
 * kept.
 */
package com.garlazo.ins.unfollowers.report.view.adapters

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.garlazo.ins.unfollowers.report.R
import com.garlazo.ins.unfollowers.report.view.activities.UserProfileActivity
import com.pritador.instalib.database.models.EngagedUserModel
import com.pritador.instalib.database.models.EngagedUserWithMetadataModel
import com.pritador.instalib.database.models.InstaUserMetadataModel
import com.pritador.instalib.database.models.UserStoryViewCountModel

class FollowerLeastViewedCountObserver(private val holder: AnalyticsListAdapter.AnalyticsListViewHolder) : Observer<List<UserStoryViewCountModel>?> {
    override fun onChanged(t: List<UserStoryViewCountModel>?) {
        // This runs before the branch, so the loader is removed on every emission.
        holder.rootView.findViewById<RelativeLayout>(R.id.lyt_loader).visibility = View.GONE

        // A null list and an empty list both show the empty state.
        if (t?.size ?: 0 == 0) {
            // Only this lookup uses a safe call, so the row layout may lack lyt_no_list; a missing
            // loader, list or btn_all throws instead.
            holder.rootView.findViewById<RelativeLayout>(R.id.lyt_no_list)?.visibility = View.VISIBLE
            holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).visibility = View.GONE
            holder.rootView.findViewById<LinearLayout>(R.id.btn_all).visibility = View.GONE
        } else {
            holder.rootView.findViewById<RelativeLayout>(R.id.lyt_no_list)?.visibility = View.GONE
            holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).visibility = View.VISIBLE
            holder.rootView.findViewById<LinearLayout>(R.id.btn_all).visibility = View.VISIBLE

            // Wrap each story viewer as an engaged user for the people list adapter
            val userList = ArrayList<EngagedUserWithMetadataModel>()

            t?.apply {
                for (viewer in this) {
                    // Each viewer gets freshly built models, and only the six fields below are
                    // copied. The EngagedUserModel stays as constructed, and input order is kept,
                    // so three viewers give three items in the same sequence.
                    val user = EngagedUserWithMetadataModel(InstaUserMetadataModel(), EngagedUserModel())
                    user.userMetadataModel.fullName = viewer.fullName
                    user.userMetadataModel.userName = viewer.userName
                    user.userMetadataModel.userId = viewer.userId
                    user.userMetadataModel.profilePictureUrl = viewer.profilePictureUrl
                    user.userMetadataModel.isVerified = viewer.isVerified
                    user.userMetadataModel.isPrivate = viewer.isPrivate
                    userList.add(user)
                }
            }

            // A new adapter is set on each emission rather than updating the previous one.
            holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).adapter = HorizontalPeopleListAdapter(userList, { model: EngagedUserWithMetadataModel? ->
                try {
                    // Any exception from building or starting the intent is swallowed, so a failed
                    // launch leaves this screen unchanged.
                    val intent = Intent(holder.rootView.context, UserProfileActivity::class.java)
                    intent.putExtra("user", model?.userMetadataModel)
                    holder.rootView.context.startActivity(intent)
                } catch (e: Exception) {
                }
            })
        }
    }
}
