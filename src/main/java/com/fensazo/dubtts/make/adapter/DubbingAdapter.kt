/*
 * Lists voices (PlayerBean) for DubbingListActivity. Each bound row gets a listener that holds its
 * position and works on the activity's view model. Tapping a row writes that voice into the
 * speaker JSON stored under AppConfig.SPEAKER, sets NEEDMAKE, and closes the activity. Tapping
 * play toggles playback, and the play state is kept in the c_play flags of lidata_dubbing_lis and
 * in play_position. The context must be a DubbingListActivity, or the casts throw
 * ClassCastException.
 */
package com.fensazo.dubtts.make.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DubbingListItemBinding
import com.google.gson.Gson
import com.gtdev5.geetolsdk.mylibrary.util.SharedPrefsManager
import com.fensazo.dubtts.make.activity.DubbingListActivity
import com.fensazo.dubtts.make.bean.DubbingBean
import com.fensazo.dubtts.make.bean.PlayerBean
import com.fensazo.dubtts.make.listener.AdapterDubbingListenter
import com.fensazo.dubtts.utils.AppConfig

class DubbingAdapter(val context: Context) :
    ListAdapter<PlayerBean, DubbingAdapter.FavouriteViewHolder>(DubbingDiffCallback()) {

    /**
     * The position is captured at bind time and used to index lidata_dubbing_lis, not the
     * adapter's own list, so the two lists must line up.
     */
    private fun onCreateListener(position: Int): AdapterDubbingListenter {
        return object : AdapterDubbingListenter {
            override fun onclickItem(view: View) {

                val value = (context as DubbingListActivity).viewModel.lidata_dubbing_lis.value
                val item = value!!.get(position)
                // Only c_speaker, c_name and c_path are overwritten; every other field of the
                // stored speaker is written back unchanged.
                val speaker = Gson().fromJson(
                    SharedPrefsManager.getInstance().getString(AppConfig.SPEAKER),
                    DubbingBean::class.java
                )
                speaker.c_speaker = item.resource_ext
                speaker.c_name = item.resource_name
                speaker.c_path = item.resource_img
                SharedPrefsManager.getInstance()
                    .putString(AppConfig.SPEAKER, Gson().toJson(speaker))
                SharedPrefsManager.getInstance().putBoolean(AppConfig.NEEDMAKE, true)
                (context as DubbingListActivity).finish()
            }

            override fun onclickPlay(view: View) {

                val viewModel = (context as DubbingListActivity).viewModel
                // Stopping first means any voice already playing ends before the flags are changed
                // or a new voice starts.
                viewModel.stop()
                val list = viewModel.lidata_dubbing_lis.value
                // For example, with play_position 2, tapping row 5 clears row 2, flips row 5 to
                // true, speaks it, and sets play_position to 5. Tapping row 5 again flips it to
                // false, and nothing more plays because stop already ran.
                if (position != viewModel.play_position) {
                    list!!.get(viewModel.play_position).c_play = false
                }
                var c_play = list!!.get(position).c_play
                list.get(position).c_play = !c_play
                // Reassigning the same list object still makes the LiveData notify its observers.
                viewModel.lidata_dubbing_lis.value = list
                if (list.get(position).c_play) {
                    viewModel.speak(
                        list.get(position).resource_ext,
                        list.get(position).resource_type
                    )
                }

                // This is updated even when playback was toggled off.
                viewModel.play_position = position
            }
        }
    }

    override fun onBindViewHolder(holder: FavouriteViewHolder, position: Int) {
        val bean: PlayerBean? = getItem(position)
        holder.bind(onCreateListener(position), bean!!)
        holder.itemView.tag = bean
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouriteViewHolder {
        return FavouriteViewHolder(
            DubbingListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    class FavouriteViewHolder(private val binding: DubbingListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(listener: AdapterDubbingListenter, item: PlayerBean) {
            binding.listener = listener
            binding.player = item
            binding.executePendingBindings()
            // The play icon shows only when resource_duration is exactly "1".
            binding.playIcon.visibility =
                if (item.resource_duration.equals("1")) View.VISIBLE else View.GONE
        }
    }
}
