/*
 * Shows a list of Gds items in a RecyclerView with single selection. ListAdapter diffs submitted
 * lists through VipDiffCallback, and onBindViewHolder gives each row a new listener tied to that
 * row's position. A tap on a row sets isSelect on that item alone, clears it on all others and
 * redraws every row. select_position follows the selected row only once that row has been bound
 * again.
 */
package com.fensazo.dubtts.my.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.VipItemBinding
import com.gtdev5.geetolsdk.mylibrary.beans.Gds
import com.fensazo.dubtts.make.listener.AdapterDubbingListenter

class VipAdapter(val context: Context) :
    ListAdapter<Gds, VipAdapter.FavouriteViewHolder>(VipDiffCallback()) {
    /**
     * Index of the last bound row whose isSelect was true. It starts at 0 and changes only when
     * onBindViewHolder meets a selected item.
     */
    var select_position: Int = 0


    private fun onCreateListener(
        position: Int
    ): AdapterDubbingListenter {
        return object : AdapterDubbingListenter {
            override fun onclickPlay(view: View) {

            }

            // Marks only the tapped item as selected
            override fun onclickItem(view: View) {
                // Changes isSelect on the current items in place without submitting a new list, so
                // DiffUtil never runs; notifyDataSetChanged is what makes the rows rebind and show
                // the new state.
                for (i in 0 until itemCount) {
                    getItem(i).isSelect = position == i
                }
                notifyDataSetChanged()
            }
        }
    }

    override fun onBindViewHolder(holder: FavouriteViewHolder, position: Int) {
        val item = getItem(position)
        if (item.isSelect) select_position = position
        // The listener captures the position at bind time, and onclickItem compares against it to
        // pick the single selected item.
        val listener = onCreateListener(position)
        holder.bind(listener, item)
        holder.itemView.tag = item

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouriteViewHolder {

        val binding = VipItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FavouriteViewHolder(binding)
    }

    class FavouriteViewHolder(
        private val binding: VipItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            listener: AdapterDubbingListenter,
            item: Gds
        ) {
            binding.dubbingListener = listener
            binding.gds = item
            binding.executePendingBindings()
        }
    }
}
