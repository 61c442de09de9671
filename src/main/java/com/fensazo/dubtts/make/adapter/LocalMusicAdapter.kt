/*
 * Shows local music tracks as data-bound rows and turns taps into either a background-music choice
 * or a play/pause toggle. onBindViewHolder builds a new listener for each position and gives it,
 * with the MusicBean, to the holder, so every handler keeps the position it was bound at. Choosing
 * a track rewrites the speaker DubbingBean stored as JSON in SharedPrefsManager and opens
 * MainActivity. Playing goes through the shared MusicPlayer and the LocalMusicModel of the hosting
 * LocalMusicActivity, whose list flags and play_position hold the playing state.
 */
package com.fensazo.dubtts.make.adapter

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LocalMusicItemBinding
import com.google.gson.Gson
import com.gtdev5.geetolsdk.mylibrary.util.SharedPrefsManager
import com.fensazo.dubtts.MainActivity
import com.fensazo.dubtts.make.activity.LocalMusicActivity
import com.fensazo.dubtts.make.bean.DubbingBean
import com.fensazo.dubtts.make.bean.MusicBean
import com.fensazo.dubtts.make.listener.AdapterDubbingListenter
import com.fensazo.dubtts.make.listener.MyRxFFmpegSubscriber
import com.fensazo.dubtts.make.model.LocalMusicModel
import com.fensazo.dubtts.utils.AppConfig
import com.fensazo.dubtts.utils.MusicPlayer

class LocalMusicAdapter(val context: Context) :
    ListAdapter<MusicBean, LocalMusicAdapter.FavouriteViewHolder>(LocalMusicDiffCallback()) {

    var myRxFFmpegSubscriber: MyRxFFmpegSubscriber? = null

    class FavouriteViewHolder(private val binding: LocalMusicItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * executePendingBindings applies the listener and item at once, so a recycled row does not
         * draw the previous item's values.
         */
        fun bind(listener: AdapterDubbingListenter, item: MusicBean) {
            binding.also {
                it.setListener(listener)
                it.music = item
                it.executePendingBindings()
            }
        }
    }

    /**
     * Click handlers for the item at [position].
     */
    private fun onCreateListener(position: Int): AdapterDubbingListenter {
        return object : AdapterDubbingListenter {
            override fun onclickItem(view: View) {
                val bean = getItem(position)
                // NEEDMAKE is set on every tap here, before the speaker settings are rewritten.
                SharedPrefsManager.getInstance().putBoolean(AppConfig.NEEDMAKE, true)

                val gson = Gson()
                // Only the background-music fields of the stored speaker bean change; the whole
                // bean is written back under the same key, so its other fields are kept.
                val dubbingBean = gson.fromJson(
                    SharedPrefsManager.getInstance().getString(AppConfig.SPEAKER),
                    DubbingBean::class.java
                )

                dubbingBean.c_background_music_name = bean.resource_name
                dubbingBean.music_source = bean.resource_name
                // A local track has no remote address: music_url is cleared, resource_url serves
                // as the file path, and the name fills both name and source.
                dubbingBean.music_url = ""
                dubbingBean.c_background_music_path = bean.resource_url
                SharedPrefsManager.getInstance()
                    .putString(AppConfig.SPEAKER, gson.toJson(dubbingBean))
                context.startActivity(Intent(context, MainActivity::class.java))
            }

            override fun onclickPlay(view: View) {
                // The hosting context must be LocalMusicActivity, or this cast throws.
                val model: LocalMusicModel = (context as LocalMusicActivity).musicModel
                // Whatever is playing stops first, so at most one track plays, and tapping the
                // playing row pauses it.
                MusicPlayer.get().release()
                val data = model.lidata_music_lis.value
                // Example: with play_position 2, tapping row 5 clears row 2's flag, sets row 5 to
                // playing and stores 5; tapping row 5 again only flips it back to false.
                if (position != model.play_position) {
                    data!![model.play_position].c_play = false
                }
                data!![position].c_play = !data[position].c_play
                model.lidata_music_lis.value = data
                model.play_position = position
                if (data[position].c_play) {
                    MusicPlayer.get()
                        .play(data[position].resource_url, context, MediaPlayer.OnCompletionListener {
                            // When playback ends on its own, the row's flag is reset and the list
                            // is published again, while play_position still points at this row.
                            data[position].c_play = false
                            model.lidata_music_lis.value = data
                        })
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouriteViewHolder {
        return FavouriteViewHolder(
            app.ui.binding.LocalMusicItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            )
        )
    }


    override fun onBindViewHolder(holder: FavouriteViewHolder, position: Int) {
        val item = getItem(position)
        val listener: AdapterDubbingListenter = onCreateListener(position)
        holder.bind(listener, item)

        holder.itemView.tag = item

    }


}
