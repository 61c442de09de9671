package com.fensazo.dubtts.make.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.fensazo.dubtts.make.bean.SampleTextBean

class SampleTextDiffCallback : DiffUtil.ItemCallback<SampleTextBean>() {

    override fun areItemsTheSame(
        oldItem: SampleTextBean,
        newItem: SampleTextBean
    ): Boolean {
        // Items count as the same when their selection flags match.
        return oldItem.c_isselect == newItem.c_isselect

    }

    /**
     * SampleTextBean does not override equals, so == here compares references.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(
        oldItem: SampleTextBean,
        newItem: SampleTextBean
    ): Boolean {
        return oldItem == newItem
    }
}
