package com.fensazo.dubtts.make.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.fensazo.dubtts.make.bean.MusicBean

class LocalMusicDiffCallback : DiffUtil.ItemCallback<MusicBean>() {
    override fun areItemsTheSame(oldItem: MusicBean, newItem: MusicBean): Boolean {
        // Rows count as the same item when they are the same track. Content equality uses
        // MusicBean's equals.
        return oldItem.resource_url == newItem.resource_url
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: MusicBean, newItem: MusicBean): Boolean {
        return oldItem == newItem
    }
}
