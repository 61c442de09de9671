/*
 * Shows a list of audio files on the device once storage access is granted. initData asks for read
 * and write storage permission and binds LocalMusicAdapter to the model's lidata_music_lis.
 * getMusicData is called only when both permissions are actually held. The loading view is hidden
 * on a timer, whether or not any data has arrived. onPause stops playback and clears the playing
 * flag on the entry at play_position.
 */
package com.fensazo.dubtts.make.activity

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fensazo.barrage.base.BaseActivity
import com.fensazo.dubtts.make.adapter.LocalMusicAdapter
import com.fensazo.dubtts.make.bean.MusicBean
import com.fensazo.dubtts.make.model.LocalMusicModel
import com.fensazo.dubtts.utils.CoreViewModelFactory
import com.fensazo.dubtts.utils.MusicPlayer
import com.fensazo.dubtts.utils.delayed
import com.fensazo.dubtts.utils.permissionUtils
import com.sc.zlhx.mixing.R
import app.ui.binding.BaseTitleListBinding
import pub.devrel.easypermissions.EasyPermissions

class LocalMusicActivity : BaseActivity<BaseTitleListBinding>() {
    val musicModel: LocalMusicModel by lazy {
        ViewModelProviders.of(this, CoreViewModelFactory(this))
            .get(LocalMusicModel::class.java)
    }

    override fun initData() {
       // The permission callbacks are the only place that start getMusicData, so the list stays
       // empty until a callback sees both permissions held.
       getReadAndWritePermission()
        val adapter = LocalMusicAdapter(this@LocalMusicActivity)
        binding.recyclerView.adapter = adapter
        musicModel.lidata_music_lis.observe(this, object : Observer<java.util.ArrayList<MusicBean>> {
            override fun onChanged(t: java.util.ArrayList<MusicBean>?) {
                adapter.submitList(t)
                adapter.notifyDataSetChanged()
            }
        })
    }

    override fun initView() {
        binding.titleBar.rightText.visibility = View.INVISIBLE
        binding.titleBar.titleText.setText("选择本地音乐")
        binding.titleBar.backButton.setOnClickListener { finish() }
        // Hide the loading view after five seconds
        delayed(5000) {
            // The visibility change runs through runOnUiThread, so it happens on the main thread
            // whichever thread delayed uses for the block.
            runOnUiThread {
                binding.loadingLayout.visibility = View.GONE
            }
        }
    }

    fun getReadAndWritePermission() {
        val permission = permissionUtils()
        permission.requestPermissions(
            this,
            arrayOf<String>(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            object : permissionUtils.Callback {

                // Both callbacks check the permissions again with EasyPermissions. Music is loaded
                // only if both are held, whichever result the helper reports.
                override fun onGranted() {
                    if (EasyPermissions.hasPermissions(
                            this@LocalMusicActivity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        musicModel.getMusicData()
                    }
                }

                // A denial may still be followed by a load if both permissions turn out to be held
                // at that moment.
                override fun onDenied() {
                    if (EasyPermissions.hasPermissions(
                            this@LocalMusicActivity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        musicModel.getMusicData()
                    }
                }

            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_local_music)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Playback stops whenever the screen loses the foreground, including when another screen opens
     * on top of it.
     */
    override fun onPause() {
        super.onPause()
        MusicPlayer.get().release()
        // play_position must be a valid index into the current list. For example, with
        // play_position 2, entry 2 gets c_play set to false.
        val value = musicModel.lidata_music_lis.value
        if (value != null) {
            value.get(musicModel.play_position).c_play = false
            // The list is emitted again so the adapter observer redraws the entry with its flag
            // cleared.
            musicModel.lidata_music_lis.setValue(value)
        }
    }

}
