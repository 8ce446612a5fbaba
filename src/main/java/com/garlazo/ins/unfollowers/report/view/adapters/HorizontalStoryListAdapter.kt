package com.garlazo.ins.unfollowers.report.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.garlazo.ins.unfollowers.report.R
import com.garlazo.ins.unfollowers.report.utils.loadRoundedCornerFromUrl
import com.pritador.instalib.database.models.StoryModel

/**
 * Backs a horizontal list of stories. A null dataset shows as an empty list because getItemCount
 * returns 0.
 */
class HorizontalStoryListAdapter(
    private val myDataset: List<StoryModel>?,
    val onClickItem: (StoryModel?) -> Unit
) : RecyclerView.Adapter<HorizontalStoryListAdapter.HorizontalStoryListViewHolder>() {

    class HorizontalStoryListViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView)

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HorizontalStoryListViewHolder {
        // create a new view
        // Inflate the custom layout
        val rootView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_horizontal_story_list, parent, false)
        return HorizontalStoryListViewHolder(rootView)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: HorizontalStoryListViewHolder, position: Int) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        val cornerRadius = holder.rootView.context.resources.getDimensionPixelSize(R.dimen.corner_radius)
        val postImg = holder.rootView.findViewById<ImageView>(R.id.img_post)
        loadRoundedCornerFromUrl(
            imageView = postImg,
            imageUrl = myDataset?.get(position)?.thumbnailUrl,
            cornerRadius = cornerRadius,
            diskCacheStrategy = DiskCacheStrategy.ALL
        )

        val viewCountTxt = holder.rootView.findViewById<TextView>(R.id.story_view_count)
        // When the item or its viewCount is null, Kotlin's nullable toString shows the literal
        // text "null".
        viewCountTxt.text = myDataset?.get(position)?.viewCount.toString()

        // The listener is set again on every bind, so a recycled view never keeps an earlier row's
        // handler.
        holder.rootView.setOnClickListener {
            // The position captured at bind is looked up in the current list when the click
            // happens.
            onClickItem.invoke(myDataset?.get(position))
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount() = myDataset?.size ?: 0
}
