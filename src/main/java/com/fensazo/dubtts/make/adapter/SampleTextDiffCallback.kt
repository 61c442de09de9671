/*
 * Tells ListAdapter how to diff SampleTextBean lists: rows match by resource_name, and their
 * contents match by equals.
 */
package com.fensazo.dubtts.make.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.fensazo.dubtts.make.bean.SampleTextBean

class SampleTextDiffCallback : DiffUtil.ItemCallback<SampleTextBean>() {

    override fun areItemsTheSame(
        oldItem: SampleTextBean,
        newItem: SampleTextBean
    ): Boolean {
        // Items count as the same when their names match.
        return oldItem.resource_name == newItem.resource_name

    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(
        oldItem: SampleTextBean,
        newItem: SampleTextBean
    ): Boolean {
        // SampleTextBean is a plain class without its own equals, so this is a reference check,
        // and a new object with identical fields counts as changed.
        return oldItem == newItem
    }
}
