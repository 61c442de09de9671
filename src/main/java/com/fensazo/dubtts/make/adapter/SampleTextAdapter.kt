/*
 * Shows sample texts in data-bound rows and keeps at most one of them selected, through the host
 * activity's view model. Each row is bound with a listener fixed to its position. Tapping "more"
 * flips that item's c_ismore flag. Tapping select clears the previously selected bean's flag,
 * stores the new bean in viewModel.bean and sets viewModel.booleanl to true; tapping the selected
 * row again sets both back to null and false.
 */
package com.fensazo.dubtts.make.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TextExampleItemBinding
import com.fensazo.dubtts.make.activity.SampleTextListActivity
import com.fensazo.dubtts.make.bean.SampleTextBean
import com.fensazo.dubtts.make.listener.AdapterSampleTextListenter

/**
 * The context must be a SampleTextListActivity, because the select handler casts it to reach the
 * shared view model.
 */
class SampleTextAdapter(val context: Context) :
    ListAdapter<SampleTextBean, SampleTextAdapter.FavouriteViewHolder>(
        SampleTextDiffCallback()
    ) {

    fun cleanState(bean: SampleTextBean) {

    }

    /**
     * The position is captured when the row is bound. The flags change on the existing beans
     * rather than through a new list, so notifyDataSetChanged is what makes every row redraw with
     * the new state.
     */
    private fun onCreateListener(position: Int): AdapterSampleTextListenter {
        return object : AdapterSampleTextListenter {

            override fun onclickMore(view: View) {
                getItem(position).c_ismore = !getItem(position).c_ismore
                notifyDataSetChanged()
            }

            override fun onclickSelect(view: View) {
                // Throws ClassCastException if the adapter was built with any other kind of
                // Context.
                val viewModel = (context as SampleTextListActivity).viewModel
                if (!getItem(position).c_isselect) {
                    // Only one sample text can be selected at a time
                    if (viewModel.bean.value != null) {
                        // Clears the old bean's flag so that only the newly chosen row shows as
                        // selected.
                        viewModel.bean.value!!.c_isselect = false
                    }
                    viewModel.bean.value = getItem(position)
                    viewModel.booleanl.value = true
                } else {
                    viewModel.bean.value = null
                    viewModel.booleanl.value = false
                }
                // The flag flips after the view model is updated. For example, an unselected item
                // is first stored in viewModel.bean and then gets c_isselect = true.
                getItem(position).c_isselect = !getItem(position).c_isselect
                notifyDataSetChanged()
            }
        }
    }

    override fun onBindViewHolder(holder: FavouriteViewHolder, position: Int) {
        val item = getItem(position)
        val listenter = onCreateListener(position)
        holder.bind(listenter, item)
        // The row's view carries its bean as a tag, so code holding only the view can reach the
        // item.
        holder.itemView.setTag(item)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouriteViewHolder {
        val from = LayoutInflater.from(parent.context)
        val binding = TextExampleItemBinding.inflate(from, parent, false)
        return FavouriteViewHolder(binding)
    }

    class FavouriteViewHolder(
        private val binding: TextExampleItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(listener: AdapterSampleTextListenter, item: SampleTextBean) {
            binding.apply {
                setListener(listener)
                sampleText = item
                executePendingBindings()
            }
        }
    }
}
