package com.garlazo.ins.unfollowers.report.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.garlazo.ins.unfollowers.report.R

/**
 * Drawer menu rows, titled from myDataset in order. The gated entries are fixed by position, so
 * reordering the titles moves the locks.
 */
class MenuAdapter(
    private val myDataset: MutableList<String>
) : RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {

    private var onItemClickListener: AdapterView.OnItemClickListener? = null
    /**
     * Starts true, so locks stay hidden until this is set false. Rows already bound keep their
     * lock state until they are rebound.
     */
    var isPremium = true

    class MenuViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView)

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MenuViewHolder {
        // create a new view
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.row_drawer_menu_item, parent, false)
        return MenuViewHolder(rootView)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(
        holder: MenuViewHolder,
        position: Int
    ) {
        // Items 1 and 4 show a lock unless the user is premium
        if (position == 1 || position == 4 ){
            if (isPremium){
                val imgLock = holder.rootView.findViewById<AppCompatImageView>(R.id.img_lock)
                imgLock.visibility = View.GONE
            } else{
                val imgLock = holder.rootView.findViewById<AppCompatImageView>(R.id.img_lock)
                imgLock.visibility = View.VISIBLE
            }
        } else {
            // Rows are recycled, so every other position resets the lock explicitly. Otherwise a
            // lock from rows 1 or 4 could remain on a reused view.
            val imgLock = holder.rootView.findViewById<AppCompatImageView>(R.id.img_lock)
            imgLock.visibility = View.GONE
        }
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        holder.rootView.findViewById<TextView>(R.id.txt_title).text = myDataset[position]
        holder.rootView.setOnClickListener {
            onItemClickListener?.let {
                // Reports through AdapterView.OnItemClickListener with a null parent and an id of
                // 0, so listeners can rely only on the position. The listener is read at click
                // time, so one set after binding still fires.
                onItemClickListener?.onItemClick(null,
                    holder.rootView,
                    position,
                    0)
            }
        }
    }

    override fun getItemCount() = myDataset.size

    fun setOnClickListener(onItemClickListener: AdapterView.OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }
}
