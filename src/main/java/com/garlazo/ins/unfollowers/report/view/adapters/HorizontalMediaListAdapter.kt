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
import com.pritador.instalib.database.models.MediaModel

/**
 * Horizontal list of media thumbnails with their like and comment counts. A null dataset shows no
 * items.
 */
class HorizontalMediaListAdapter(private val myDataset: List<MediaModel>?, val onClickItem: (MediaModel?) -> Unit) :
    RecyclerView.Adapter<HorizontalMediaListAdapter.HorizontalMediaListViewHolder>() {


    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder.
    class HorizontalMediaListViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView)


    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HorizontalMediaListViewHolder {
        // create a new view
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_horizontal_media_list, parent, false)
        return HorizontalMediaListViewHolder(view)
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount() = myDataset?.size ?: 0

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: HorizontalMediaListViewHolder, position: Int) {
        // - replace the contents of the view with that element
        holder.rootView.findViewById<ImageView>(R.id.img_post).loadRoundedCornerFromUrl(
            myDataset?.get(position)?.thumbnailUrl,
                roundCornerValue = holder.rootView.resources.getDimension(R.dimen.corner_radius).toInt(),
            DiskCacheStrategy.ALL,
        )

        // Counts are shown as plain numbers with no grouping, so 1200 likes shows as "1200".
        holder.rootView.findViewById<TextView>(R.id.txt_like_count).text = myDataset?.get(position)?.likeCount.toString()
        holder.rootView.findViewById<TextView>(R.id.txt_comment_count).text = myDataset?.get(position)?.commentCount.toString()

        // The click passes the item at the position captured when this row was bound. That item
        // can be null, so onClickItem must accept null.
        holder.rootView.setOnClickListener {
            onClickItem.invoke(myDataset?.get(position))
        }
    }
}
