/*
 * Wraps one shared MediaPlayer that plays one audio path at a time and can resume it. play()
 * always tears down any live player and builds a fresh one. release() saves the position into
 * CurrentPosition before dropping the player, so a later play() of the same path starts from that
 * offset. SeekTo, onPause and getPosition act on the live player and do nothing, or return 0, when
 * there is none.
 */
package com.fensazo.dubtts.utils

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri

class MusicPlayer private constructor() {

    var mediaPlayer: MediaPlayer? = null
    /**
     * Path of the last successful play(), compared with the next path to decide whether to resume.
     */
    var old_path: String = ""
    /**
     * Resume offset in ms, written by release() and setPosition() and used by play() only when the
     * path matches old_path.
     */
    var CurrentPosition = 0
    /**
     * Builds a separate player only to read the duration in ms, then releases it; 0 when the file
     * cannot be read. It does not touch mediaPlayer.
     */
    fun getMaxlength(context: Context,path: String): Int {
        val uri = Uri.parse(path)
        val player = MediaPlayer.create(context, uri) ?: return 0
        val duration = player.duration
        player.release()
        return duration
    }

    fun play(
        path: String,
        mcontext: Context,
        listener_comple: MediaPlayer.OnCompletionListener
    ) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer?.stop()
                mediaPlayer?.release()
                mediaPlayer = null
                // Zeroed here, so replaying while a player is still live restarts from the
                // beginning; only a play() after release() keeps the saved offset.
                CurrentPosition = 0
            }
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
            }
            mediaPlayer?.reset()
            mediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
            //uri把本地音频文件的路径转换成uri对象
            val uri = Uri.parse(path)
            //把播放资源设置到播放器
            mediaPlayer?.setDataSource(mcontext, uri)
            //设置播放完成监听
            mediaPlayer?.setOnCompletionListener(listener_comple)
            mediaPlayer?.prepare()
            // Example: release() at 42000 ms, then play() of the same path seeks to 42000; a
            // different path starts at 0.
            if (old_path.equals(path)) {
                mediaPlayer?.seekTo(CurrentPosition)
            } else {
                mediaPlayer?.seekTo(0)
            }
            mediaPlayer?.start()
            // Set only after start() succeeds, so a failed play keeps the previous path.
            old_path = path
        } catch (e: Exception) {
            e.printStackTrace()
            // A player that failed to open or prepare is not kept.
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    fun release() {
        try {
            if (mediaPlayer != null) {
                // Captured before stop() so the next play() of this path can resume here.
                CurrentPosition = mediaPlayer!!.currentPosition
                mediaPlayer?.stop()
                mediaPlayer?.release()
                mediaPlayer = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onPause() {
        if (mediaPlayer != null) {
            mediaPlayer?.pause()
        }
    }

    //跳转dot进度位置
    fun SeekTo(dot: Int) {
        if (mediaPlayer != null) {
            mediaPlayer?.seekTo(dot)
        }
    }

    fun getPosition(): Int {
        if (mediaPlayer != null) {
            return mediaPlayer?.getCurrentPosition()!!
        }
        return 0
    }

    fun setPosition(position: Int) {
        CurrentPosition = position
    }

    /** Property form of getPosition()/setPosition(), as some callers use it. */
    var position: Int
        @JvmName("positionNow") get() = getPosition()
        @JvmName("positionSet") set(value) = setPosition(value)

    /** Call form of mediaPlayer, as some callers use it. */
    @JvmName("mediaPlayerNow")
    fun getMediaPlayer(): MediaPlayer? = mediaPlayer

    companion object {
        private var instance: MusicPlayer? = null
            /**
             * Created on the first read, which get() triggers, so get() never sees null.
             */
            private get() {
                if (field == null) {
                    field = MusicPlayer()
                }
                return field
            }

        fun get(): MusicPlayer {
            return instance!!
        }
    }
}
