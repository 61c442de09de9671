/*
 * The progress and ending callbacks of one FFmpeg run, as MyRxFFmpegSubscriber passes them on.
 */
package com.fensazo.dubtts.make.listener

interface FFmpegListenter {
    fun onError(msg: String)
    fun onProgress(progress: Int)
    fun onCancel()
    fun onFinish()
}
