/*
 * Shows the voice category tabs for DubbingListActivity. Clicking a tab marks only that tab as
 * selected and stops any playback. It then clears the playing row, resets play_position to 0, and
 * asks the view model to load that tab's voices.
 */
package com.fensazo.dubtts.make.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DubbingTabItemBinding
import com.fensazo.dubtts.make.activity.DubbingListActivity
import com.fensazo.dubtts.make.bean.DubbingTabBean

class DubbingTabAdapter(val context: Context) :
    ListAdapter<DubbingTabBean, DubbingTabAdapter.FavouriteViewHolder>(DubbingTabDiffCallback()) {

    private fun onCreateListener(position: Int): View.OnClickListener {
        return View.OnClickListener {

            // For example, clicking position 1 of three tabs sets c_select to false, true, false.
            val value = (context as DubbingListActivity).viewModel.lidata_dubbing_tab.value
            var i = 0
            for (item in value!!) {
                item.c_select = i == position
                i++
            }

            val viewModel = (context as DubbingListActivity).viewModel
            viewModel.stop()
            // This needs lidata_dubbing_lis to hold a list and play_position to be inside it;
            // otherwise it throws.
            viewModel.lidata_dubbing_lis.value!!.get(viewModel.play_position).c_play = false
            viewModel.play_position =0
            // The mutated list is reassigned so that observers redraw the selection.
            viewModel.lidata_dubbing_tab.value = value

            // The new list is requested only after the playback state has been reset.
            viewModel.loadData_checktab(position)
        }
    }

    override fun onBindViewHolder(holder: FavouriteViewHolder, position: Int) {
        val bean: DubbingTabBean? = getItem(position)
        holder.bind(onCreateListener(position), bean!!)
        holder.itemView.tag = bean
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouriteViewHolder {
        return FavouriteViewHolder(
            DubbingTabItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    class FavouriteViewHolder(private val binding: DubbingTabItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(listener: View.OnClickListener, item: DubbingTabBean) {
            binding.clickListener = listener
            binding.bean = item
            binding.executePendingBindings()
        }
    }
}
