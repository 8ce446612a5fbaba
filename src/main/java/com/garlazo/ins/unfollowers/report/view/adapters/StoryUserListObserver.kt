/*
 * Listens for a story tray response and redraws one analytics card from it. The users in the tray
 * are collected into a list for a horizontal people adapter, and a tap on a person opens a story
 * viewer for that user's pk. This observer never touches the "all" button in the non-empty branch.
 * After an empty emission has hidden the button, it stays hidden.
 */
package com.garlazo.ins.unfollowers.report.view.adapters

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.garlazo.ins.unfollowers.report.R
import com.garlazo.ins.unfollowers.report.view.activities.StoryViewActivity
import com.pritador.instalib.models.StoryUserListResponseModel
import com.pritador.instalib.models.UserShort

class StoryUserListObserver(val holder: AnalyticsListAdapter.AnalyticsListViewHolder) :
    Observer<StoryUserListResponseModel?> {
    override fun onChanged(t: StoryUserListResponseModel?) {
        holder.rootView.findViewById<RelativeLayout>(R.id.lyt_loader).visibility = View.GONE
        // Emptiness is judged by tray size, not by user count. For example, a tray of three
        // entries that all have a null user still takes the list branch and binds an empty
        // adapter.
        if ((t?.tray?.size ?: 0) == 0) {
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
            val storyUserList = ArrayList<UserShort>()
            // Entries without a user are dropped. For example, three tray entries where two have
            // users give a list of two.
            t?.tray?.forEach { tray ->
                tray.user?.let { storyUserList.add(it) }
            }
            holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).adapter =
                HorizontalStoryPeopleListAdapter(storyUserList) { userShort:UserShort? ->
                    val intent = Intent(holder.rootView.context, StoryViewActivity::class.java)
                    // A null userShort puts a null "userId" extra.
                    intent.putExtra("userId", userShort?.pk)
                    // There is no try around this launch, and the options bundle is null.
                    ContextCompat.startActivity(holder.rootView.context, intent, null)
                }
        }
    }
}
