/*
 * Wraps the RxFFmpeg library to run two audio jobs. Each job writes to a new music-folder path
 * named after the current millisecond time and reports back through the small Listenter interface.
 * get() hands out one shared instance. AudioConversion resamples a file to the requested rate as
 * stereo MP3, then registers the result with the media scanner before passing its path on.
 * AudioMerge joins two files without re-encoding.
 */
package com.fensazo.dubtts.ffmpeg

import android.content.Context
import android.media.MediaScannerConnection
import com.fensazo.dubtts.make.listener.FFmpegListenter
import com.fensazo.dubtts.make.listener.MyRxFFmpegSubscriber
import com.fensazo.dubtts.utils.getMusicPath
import io.microshow.rxffmpeg.RxFFmpegInvoke
import java.io.File

class FFmpegUtils private constructor() {

    var myRxFFmpegSubscriber: MyRxFFmpegSubscriber? = null

    companion object {
        /**
         * The getter builds the instance on first read, so get() below never meets null.
         */
        private var instance: FFmpegUtils? = null
            get() {
                if (field == null) {
                    field = FFmpegUtils()
                }
                return field
            }

        fun get(): FFmpegUtils {
            return instance!!
        }
    }

    /**
     * onFinish receives the output file path and onError the FFmpeg message.
     */
    interface Listenter {
        fun onError(msg: String)
        fun onFinish(msg: String)
    }

    /**
     * 音频压缩
     */
    fun AudioConversion(context: Context, path: String, frequency: String, listener: Listenter) {
        val pathNew = getMusicPath(System.currentTimeMillis().toString())

        // -y overwrites an existing output file; -ar sets the sample rate to frequency, -ac 2
        // forces stereo, -ab 16k sets the bitrate and -f forces the MP3 container.
        var command =
            arrayOf("ffmpeg", "-y", "-i", path, "-ar", frequency, "-ac", "2", "-ab", "16k", "-vol", "50", "-f", "mp3", pathNew)
        var subscriber = MyRxFFmpegSubscriber(
            object : FFmpegListenter {
                override fun onError(msg: String) {

                    listener.onError(msg)
                }

                override fun onProgress(progress: Int) {
                }

                override fun onCancel() {
                }

                // Clears the shared subscriber field if one is stored, then scans the new file so
                // it appears in the media store before the caller receives its path.
                override fun onFinish() {
                    if (myRxFFmpegSubscriber != null) {
                        myRxFFmpegSubscriber!!.dispose()
                        myRxFFmpegSubscriber = null
                    }
                    MediaScannerConnection.scanFile(
                        context.applicationContext,
                        arrayOf(pathNew),
                        null,
                        null
                    )
                    listener.onFinish(pathNew)
                }
            }
        )
        RxFFmpegInvoke.getInstance().runCommandRxJava(command).subscribe(subscriber)

    }

    fun AudioMerge(path1: String, path2: String, listener: Listenter) {
        val pathNew = getMusicPath(System.currentTimeMillis().toString())
        val file2 = File(path2)

        // The concat: protocol joins the two inputs one after the other and -acodec copy keeps the
        // audio stream as it is, so both inputs need matching formats.
        var command = arrayOf("ffmpeg", "-y", "-i", "concat:$path1|${file2.absolutePath}", "-acodec", "copy", pathNew)
        RxFFmpegInvoke.getInstance()
            .runCommand(command, object : RxFFmpegInvoke.IFFmpegListener {
                override fun onProgress(progress: Int, progressTime: Long) {
                }

                override fun onFinish() {
                    listener.onFinish(pathNew)
                }

                override fun onCancel() {
                }

                override fun onError(message: String?) {
                    listener.onError(message!!)
                }
            })
    }
}
