/*
 * Shows feed posts as thumbnail cells in a RecyclerView, each inflated from item_post_image.
 * Binding a cell loads the post's thumbnail, sends clicks to onClickItem and sets a type badge
 * from __typename. Binding the last position calls onBottomReached, so the caller can load and
 * append more posts. A null dataset gives zero items.
 */
package com.garlazo.ins.unfollowers.report.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.garlazo.ins.unfollowers.report.R
import com.garlazo.ins.unfollowers.report.utils.loadFromUrl
import com.pritador.instalib.models.FeedNodeModel

class PostAdapter(
    private val myDataset: List<FeedNodeModel>?,
    val onClickItem: (FeedNodeModel?) -> Unit,
    val onBottomReached: () -> Unit
) :
    RecyclerView.Adapter<PostAdapter.PostViewHolder>() {

    class PostViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostViewHolder {
        val frameLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_post_image, parent, false)
        return PostViewHolder(frameLayout)
    }

    override fun getItemCount(): Int {
        // Because a null dataset reports 0 items, onBindViewHolder is never called for it, which
        // lets the non-null assertion on the dataset further down hold.
        return myDataset?.size ?: 0
    }

    override fun onBindViewHolder(holder: PostViewHolder, position: Int) {
        holder.rootView.findViewById<AppCompatImageView>(R.id.postImage).loadFromUrl(
            myDataset?.get(position)?.thumbnailUrl
        )
        holder.rootView.setOnClickListener { onClickItem(myDataset?.get(position)) }

        // The badge view is reused when rows are recycled, so every branch sets its visibility.
        // The else branch hides it so that a badge left from a video or sidecar post does not
        // appear on another post.
        when (myDataset?.get(position)?.__typename) {
            "GraphVideo" -> {
                holder.rootView.findViewById<AppCompatImageView>(R.id.img_type_indicator)
                    .visibility = View.VISIBLE
                holder.rootView.findViewById<AppCompatImageView>(R.id.img_type_indicator)
                    .setImageResource(R.drawable.ic_videocam_black_24dp)
            }

            "GraphSidecar" -> {
                holder.rootView.findViewById<AppCompatImageView>(R.id.img_type_indicator)
                    .visibility = View.VISIBLE
                holder.rootView.findViewById<AppCompatImageView>(R.id.img_type_indicator)
                    .setImageResource(R.drawable.ic_post_list_white_24dp)
            }

            else -> {
                holder.rootView.findViewById<AppCompatImageView>(R.id.img_type_indicator)
                    .visibility = View.GONE

            }
        }
        // With 20 items, binding position 19 fires onBottomReached. It fires again each time that
        // last row is bound, for example after scrolling away and back.
        if (position == myDataset!!.size - 1) {
            onBottomReached()
        }
    }
}
