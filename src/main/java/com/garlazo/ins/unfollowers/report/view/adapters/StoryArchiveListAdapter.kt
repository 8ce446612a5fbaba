/*
 * Lists archived stories as thumbnails, each with its view count, from a fixed list. Each
 * ViewHolder looks up its image and text views once when it is created, and binding fills them
 * from the StoryModel at that position. Only the image, not the whole row, forwards clicks to
 * onClickItem.
 */
package com.garlazo.ins.unfollowers.report.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.garlazo.ins.unfollowers.report.R
import com.garlazo.ins.unfollowers.report.utils.loadFromUrl
import com.pritador.instalib.database.models.StoryModel

class StoryArchiveListAdapter(
    val data: List<StoryModel>,
    val onClickItem: (StoryModel) -> Unit
) : RecyclerView.Adapter<StoryArchiveListAdapter.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.postImage)
        val textView: TextView = itemView.findViewById(R.id.story_view_count)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_story_archive_list, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // DiskCacheStrategy.ALL is passed through to loadFromUrl for each thumbnail.
        holder.image.loadFromUrl(data[position].thumbnailUrl, DiskCacheStrategy.ALL)
        // viewCount is turned into a string because passing an Int to a TextView would be read as
        // a string resource id.
        holder.textView.text = data[position].viewCount.toString()
        holder.image.setOnClickListener { onClickItem(data[position]) }
    }

}
