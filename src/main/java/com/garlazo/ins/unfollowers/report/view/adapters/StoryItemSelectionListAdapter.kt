/*
 * Shows story thumbnails from a fixed list, with no click handling or text per row. The ViewHolder
 * looks up its image view once when it is created. Each bind only loads the thumbnail URL of the
 * StoryModel at that position, passing DiskCacheStrategy.ALL to loadFromUrl.
 */
package com.garlazo.ins.unfollowers.report.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.garlazo.ins.unfollowers.report.R
import com.garlazo.ins.unfollowers.report.utils.loadFromUrl
import com.pritador.instalib.database.models.StoryModel

class StoryItemSelectionListAdapter(
    val data: List<StoryModel>
) : RecyclerView.Adapter<StoryItemSelectionListAdapter.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.postImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_story_selection_list, parent, false)
        )
    }

    override fun getItemCount(): Int {
        // The count is read from the list given to the adapter on each call, so any change to that
        // list appears only after the adapter is notified.
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.image.loadFromUrl(data[position].thumbnailUrl, DiskCacheStrategy.ALL)
    }

}
