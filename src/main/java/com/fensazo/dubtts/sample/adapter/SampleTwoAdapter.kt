/*
 * Binds SampleBean rows through data binding and diffs them with SampleDiffCallback. The listener
 * made for each row only shows toasts for tap and play, and export does nothing, so these rows
 * carry no playback or navigation.
 */
package com.fensazo.dubtts.sample.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SampleListTwoBinding
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils
import com.fensazo.dubtts.make.listener.AdapterSampleListenter
import com.fensazo.dubtts.sample.bean.SampleBean

class SampleTwoAdapter(val context: Context) :
    ListAdapter<SampleBean, SampleTwoAdapter.FavouriteViewHolder>(SampleDiffCallback()) {

    /**
     * A new listener object is made on every bind, and position is captured but read by none of
     * its three callbacks.
     */
    private fun onCreateListener(position: Int): AdapterSampleListenter {
        return object : AdapterSampleListenter {
            override fun onclickItem(view: View) {
                ToastUtils.showShortToast("onclickItem")
            }

            override fun onclickPlay(view: View) {
                // Play shows a fixed message instead of audio.
                ToastUtils.showShortToast("暂无真实数据")
            }

            override fun onclickExport(view: View) {
            }
        }
    }

    override fun onBindViewHolder(holder: FavouriteViewHolder, position: Int) {
        val bean = getItem(position)
        val listener = onCreateListener(position)
        holder.bind(listener, bean)
        holder.itemView.tag = bean
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouriteViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = SampleListTwoBinding.inflate(layoutInflater, parent, false)
        return FavouriteViewHolder(binding)
    }


    class FavouriteViewHolder(private val binding: SampleListTwoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(listener: AdapterSampleListenter, item: SampleBean) {
            binding.listener = listener
            binding.sample = item
            // Pending bindings run at once, so a recycled row shows the new sample before it is
            // laid out.
            binding.executePendingBindings()
        }
    }
}
