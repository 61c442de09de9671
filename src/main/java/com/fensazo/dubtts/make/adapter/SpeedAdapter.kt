/*
 * Shows a list of plain strings in data-bound rows. A tap on a row calls
 * OnclickListenterItem.onclick with that row's position, and the host decides what the position
 * means. The listener is handed in at construction and stored in a mutable field, so it can be
 * replaced later.
 */
package com.fensazo.dubtts.make.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SpeedItemBinding

class SpeedAdapter(val context: Context, onclick_item: OnclickListenterItem) :
    ListAdapter<String, SpeedAdapter.FavouriteViewHolder>(SpeedDiffCallback()) {

    /**
     * onClick reads this field at click time, so a replacement also takes effect for rows that are
     * already bound.
     */
    var listener_item = onclick_item

    /**
     * The position is fixed when the row is bound and is passed unchanged to listener_item.
     */
    private fun onCreateListener(position: Int): View.OnClickListener {
        return object : View.OnClickListener {
            override fun onClick(view: View) {
                listener_item.onclick(position)
            }

        }
    }

    override fun onBindViewHolder(holder: FavouriteViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(onCreateListener(position), item)
        // The tag lets code holding only the row view get back its string.
        holder.itemView.setTag(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouriteViewHolder {
        val from = LayoutInflater.from(parent.context)
        val binding = SpeedItemBinding.inflate(from, parent, false)
        return FavouriteViewHolder(binding)
    }

    class FavouriteViewHolder(
        private val binding: SpeedItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(listener: View.OnClickListener, item: String) {
            binding.apply {
                clickListener = listener
                text = item
                executePendingBindings()
            }
        }
    }

    /**
     * Implemented by the host to receive the list position of the tapped row.
     */
    interface OnclickListenterItem {
        fun onclick(position: Int)
    }
}
