/*
 * Diffs string lists by value. A string whose text changes is therefore treated as one removed row
 * plus one inserted row, never as a content update.
 */
package com.fensazo.dubtts.make.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

class SpeedDiffCallback : DiffUtil.ItemCallback<String>() {

    override fun areItemsTheSame(
        oldItem: String,
        newItem: String
    ): Boolean {
        return oldItem == newItem

    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(
        oldItem: String,
        newItem: String
    ): Boolean {
        return oldItem == newItem
    }
}
