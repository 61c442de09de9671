package com.fensazo.dubtts.make.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.fensazo.dubtts.make.bean.DubbingTabBean

class DubbingTabDiffCallback : DiffUtil.ItemCallback<DubbingTabBean>() {

    override fun areItemsTheSame(oldItem: DubbingTabBean, newItem: DubbingTabBean): Boolean {
        // Tabs count as the same item when they are the same group.
        return oldItem.value == newItem.value
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: DubbingTabBean, newItem: DubbingTabBean): Boolean {
        // Content comparison relies on DubbingTabBean's equals.
        return oldItem == newItem
    }

}
