package com.garlazo.ins.unfollowers.report.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.garlazo.ins.unfollowers.report.R
import com.garlazo.ins.unfollowers.report.utils.loadFromUrl
import com.pritador.instalib.database.models.AppUserModel
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Shows the users, then one add-user row, then one logout row. Selecting, adding and logging out
 * are passed back through the three callbacks.
 */
class AppUserListAdapter(
    val userList: List<AppUserModel>?,
    val userSelect: (AppUserModel?) -> Unit,
    val addNewUser: () -> Unit,
    val logoutUser: () -> Unit,
) :
    RecyclerView.Adapter<AppUserListAdapter.AppUserItemViewHolder>() {


    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder.
    class AppUserItemViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView)


    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppUserItemViewHolder {
        /**
         * Types 2 and 3 must match the values from getItemViewType. Every other type gets the user
         * row layout.
         */
        val view = when (viewType) {
            2 -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_app_user_add, parent, false)
            }
            3 -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_app_user_logout, parent, false)
            }
            else -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_app_user, parent, false)
            }
        }
        return AppUserItemViewHolder(view)
    }

    // Return the size of your dataset plus the add-user and logout rows (invoked by the layout manager)
    override fun getItemCount(): Int {
        // Two extra rows follow the users, so 3 users give a count of 5.
        return (userList?.size ?: 0) + 2
    }

    // 2: add-user row after the users, 3: logout row after that
    override fun getItemViewType(position: Int): Int {
        // With 3 users, positions 0 to 2 are users, 3 is the add-user row (type 2) and 4 is the
        // logout row (type 3).
        if ((userList?.size ?: 0) == position) {
            return 2
        }
        if ((userList?.size?:0)+1 == position) {
            return 3
        }
        // The default type is 0, which onCreateViewHolder and onBindViewHolder treat as a user
        // row.
        return super.getItemViewType(position)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: AppUserItemViewHolder, position: Int) {
        // - replace the contents of the view with that element

        if(getItemViewType(position) ==2 ){
            holder.rootView.setOnClickListener {
                addNewUser.invoke()
            }
        }
        else if(getItemViewType(position) ==3 ){
            holder.rootView.setOnClickListener {
                logoutUser.invoke()
            }
        } else {
            holder.rootView.findViewById<CircleImageView>(R.id.img_user)
                .loadFromUrl(
                    userList?.get(position)?.profilePictureUrl,
                    DiskCacheStrategy.ALL,
                )

            holder.rootView.findViewById<TextView>(R.id.txt_username).text =
                userList?.get(position)?.userName

            holder.rootView.setOnClickListener {
                userSelect.invoke(userList?.get(position))
            }

            // The radio is set on every bind, so a recycled row never keeps another user's checked
            // state. A null isDefault leaves it unchecked.
            holder.rootView.findViewById<RadioButton>(R.id.radio_user_select).isChecked =
                userList?.get(position)?.isDefault == true
        }
    }
}
