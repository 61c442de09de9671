/*
 * Tells ListAdapter how to diff Gds lists: items with the same name count as the same row, and
 * their contents match when Gds equality says the two objects are equal.
 */
package com.fensazo.dubtts.my.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.gtdev5.geetolsdk.mylibrary.beans.Gds

class VipDiffCallback : DiffUtil.ItemCallback<Gds>() {

    override fun areItemsTheSame(oldItem: Gds, newItem: Gds): Boolean {
        return oldItem.name == newItem.name
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Gds, newItem: Gds): Boolean {
        return oldItem == newItem
    }
}
