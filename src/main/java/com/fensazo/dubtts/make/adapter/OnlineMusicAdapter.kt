/*
 * Shows online music tracks as data-bound rows and turns taps into either a background-music
 * choice or a play/pause toggle. Each bound row gets its own listener that keeps its position.
 * Choosing a track shows the loading dialog of the hosting MusicListActivity and asks DubTtsUtils
 * for a path for the track URL. Only when a non-empty path comes back are the speaker DubbingBean
 * in SharedPrefsManager and NEEDMAKE updated, before the activity finishes. Playing uses the
 * shared MusicPlayer, with the list flags and play position kept in the OnlineMusicModel given to
 * the constructor.
 */
package com.fensazo.dubtts.make.adapter

import android.content.Context
import android.media.MediaPlayer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LocalMusicItemBinding
import com.google.gson.Gson
import com.gtdev5.geetolsdk.mylibrary.util.SharedPrefsManager
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils
import com.fensazo.dubtts.base.CallbackListenter
import com.fensazo.dubtts.make.activity.MusicListActivity
import com.fensazo.dubtts.make.bean.DubbingBean
import com.fensazo.dubtts.make.bean.MusicBean
import com.fensazo.dubtts.make.listener.AdapterDubbingListenter
import com.fensazo.dubtts.make.listener.MyRxFFmpegSubscriber
import com.fensazo.dubtts.make.model.OnlineMusicModel
import com.fensazo.dubtts.utils.AppConfig
import com.fensazo.dubtts.utils.DubTtsUtils
import com.fensazo.dubtts.utils.MusicPlayer

class OnlineMusicAdapter(val context: Context, model: OnlineMusicModel) :
    ListAdapter<MusicBean, OnlineMusicAdapter.FavouriteViewHolder>(LocalMusicDiffCallback()) {

    var myRxFFmpegSubscriber: MyRxFFmpegSubscriber? = null
    var play_position = 0
    /**
     * The play handler keeps its list and play position in this model, not in the adapter's own
     * play_position.
     */
    var c_model: OnlineMusicModel = model

    class FavouriteViewHolder(private val binding: LocalMusicItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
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
    private fun onCreateListener(
        position: Int
    ): AdapterDubbingListenter {
        return object : AdapterDubbingListenter {
            override fun onclickItem(view: View) {
                (context as MusicListActivity).dialog_load?.show()
                var data = getItem(position)
                // The speaker bean is read before the lookup starts, so the callback saves this
                // earlier snapshot with only its music fields replaced.
                var bean: DubbingBean? = Gson().fromJson(
                    SharedPrefsManager.getInstance().getString(AppConfig.SPEAKER),
                    DubbingBean::class.java
                )
                // findOnlineMusicPath reports the resolved path through callback, and an empty
                // path counts as failure.
                DubTtsUtils.get().findOnlineMusicPath(data.resource_url, context,
                    object : CallbackListenter {
                        override fun callback(path: String) {
                            (context as MusicListActivity).dialog_load?.dismiss()
                            // On failure nothing is saved and the activity stays open, so another
                            // track can be picked.
                            if (TextUtils.isEmpty(path)) {
                                ToastUtils.show("背景音乐获取失败!");
                                return;
                            }

                            // Unlike the local adapter, NEEDMAKE is set only after a usable path
                            // arrives.
                            SharedPrefsManager.getInstance().putBoolean(AppConfig.NEEDMAKE, true)
                            bean!!.c_background_music_name = data.resource_name
                            // music_source is the last path segment of the URL: for
                            // "a/b/song.mp3", lastIndexOf gives 3 and substring(4) yields
                            // "song.mp3"; a URL with no slash gives -1 + 1 = 0, so the whole
                            // string is used.
                            val s = data.resource_url.substring(
                                data.resource_url.lastIndexOf("/") + 1
                            )
                            bean!!.music_source = s
                            bean!!.music_url = data.resource_url
                            // The saved path is the one returned by the lookup, while music_url
                            // keeps the remote address.
                            bean!!.c_background_music_path = path
                            SharedPrefsManager.getInstance()
                                .putString(AppConfig.SPEAKER, Gson().toJson(bean))
                            bean = null;
                            data = null;
                            (context as MusicListActivity).finish()
                        }
                    })
            }

            override fun onclickPlay(view: View) {
                // This is the same toggle as in the local adapter, but it does not cast the
                // context and keeps the list and position in c_model.lisdata_01.
                MusicPlayer.get().release()
                val data = c_model.lisdata_01.value
                if (position != c_model.play_position) {
                    data!![c_model.play_position].c_play = false
                }
                data!![position].c_play = !data[position].c_play
                c_model.lisdata_01.value = data
                c_model.play_position = position
                if (data[position].c_play) {
                    MusicPlayer.get()
                        .play(data[position].resource_url, context, MediaPlayer.OnCompletionListener {
                            // When playback ends on its own, the flag is cleared and the list is
                            // published again so the row stops showing as playing.
                            data[position].c_play = false
                            c_model.lisdata_01.value = data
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
