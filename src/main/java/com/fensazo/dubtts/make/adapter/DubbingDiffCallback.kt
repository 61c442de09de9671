/*
 * Tells ListAdapter's DiffUtil when two PlayerBean rows match.
 */
package com.fensazo.dubtts.make.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.fensazo.dubtts.make.bean.PlayerBean

class DubbingDiffCallback : DiffUtil.ItemCallback<PlayerBean>() {

    override fun areItemsTheSame(oldItem: PlayerBean, newItem: PlayerBean): Boolean {
        // Two rows count as the same item whenever their c_play flags are equal.
        return oldItem.c_play == newItem.c_play
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: PlayerBean, newItem: PlayerBean): Boolean {
        // Contents are compared with PlayerBean's equals.
        return oldItem == newItem
    }

}
