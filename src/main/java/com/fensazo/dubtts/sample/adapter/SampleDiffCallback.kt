/*
 * Compares SampleBean entries for DiffUtil when a ListAdapter receives a new list.
 */
package com.fensazo.dubtts.sample.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.fensazo.dubtts.sample.bean.SampleBean

class SampleDiffCallback : DiffUtil.ItemCallback<SampleBean>() {
    /**
     * Both checks use equals, so any difference gives a remove plus insert, not a change.
     */
    override fun areItemsTheSame(oldItem: SampleBean, newItem: SampleBean): Boolean {
        return oldItem == newItem
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: SampleBean, newItem: SampleBean): Boolean {
        return oldItem == newItem
    }
}
