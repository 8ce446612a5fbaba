package com.garlazo.ins.unfollowers.report.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.garlazo.ins.unfollowers.report.R
import com.garlazo.ins.unfollowers.report.utils.loadFromUrl
import com.pritador.instalib.models.UserShort

import de.hdodenhof.circleimageview.CircleImageView

/**
 * Backs a horizontal list of users. A null dataset shows as an empty list because getItemCount
 * returns 0.
 */
class HorizontalStoryPeopleListAdapter(
    private val myDataset: MutableList<UserShort>?,
    val onClickItem: (UserShort?) -> Unit
) : RecyclerView.Adapter<HorizontalStoryPeopleListAdapter.HorizontalStoryPeopleListViewHolder>() {
    class HorizontalStoryPeopleListViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView)

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HorizontalStoryPeopleListViewHolder {
        // create a new view
        // Inflate the custom layout
        val rootView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_horizontal_story_people_list, parent, false)
        return HorizontalStoryPeopleListViewHolder(rootView)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: HorizontalStoryPeopleListViewHolder, position: Int) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        val imageView = holder.rootView.findViewById<CircleImageView>(R.id.img_item_story)
        loadFromUrl(
            imageView = imageView,
            imageUrl = myDataset?.get(position)?.profile_pic_url
        )

        val userNameTxt = holder.rootView.findViewById<AppCompatTextView>(R.id.txt_username)
        // A null username is passed to TextView.setText, which shows an empty label.
        userNameTxt.text = myDataset?.get(position)?.username

        // The listener is reassigned on every bind, so a recycled view calls back with its current
        // row.
        holder.rootView.setOnClickListener {
            // The position captured at bind is read from the list at click time.
            onClickItem.invoke(myDataset?.get(position))
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount() = myDataset?.size ?: 0
}
