package com.garlazo.ins.unfollowers.report.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlazo.ins.unfollowers.report.R
import com.garlazo.ins.unfollowers.report.utils.loadFromUrl
import com.pritador.instalib.database.models.EngagedUserWithMetadataModel
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Horizontal list of engaged users, each showing a photo, a name and an engagement point. A null
 * dataset shows no items.
 */
class HorizontalPeopleListAdapter(private val myDataset: List<EngagedUserWithMetadataModel>?, val onClickItem: (EngagedUserWithMetadataModel) -> Unit) :
    RecyclerView.Adapter<HorizontalPeopleListAdapter.HorizontalPeopleListViewHolder>() {


    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder.
    class HorizontalPeopleListViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView)


    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HorizontalPeopleListViewHolder {
        // create a new view
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_horizontal_people_list, parent, false)
        return HorizontalPeopleListViewHolder(view)
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount() = myDataset?.size ?: 0

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: HorizontalPeopleListViewHolder, position: Int) {
        // - replace the contents of the view with that element
        holder.rootView.findViewById<CircleImageView>(R.id.profile_photo).loadFromUrl(
            myDataset?.get(position)?.userMetadataModel?.profilePictureUrl
        )

        // The engagement point on the next line needs both counts non-null, because !! throws
        // otherwise. For example, 3 liked and 2 commented posts give 5.
        holder.rootView.findViewById<TextView>(R.id.txt_user_name).text = myDataset?.get(position)?.userMetadataModel?.userName
        // Engagement point is the sum of liked and commented posts
        holder.rootView.findViewById<TextView>(R.id.txt_engagemeng_point).text = ((myDataset?.get(position)?.engagedUserModel?.likedPostsCount!! + myDataset?.get(position)?.engagedUserModel?.commentedPostsCount!!)).toString()

        holder.rootView.setOnClickListener {
            // myDataset is non-null whenever a row is bound, because the count is zero otherwise.
            onClickItem.invoke(myDataset!![position])
        }
    }
}
