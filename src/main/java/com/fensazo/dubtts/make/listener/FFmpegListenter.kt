package com.fensazo.dubtts.make.listener

/**
 * What the app hears from one ffmpeg run through MyRxFFmpegSubscriber.
 */
interface FFmpegListenter {
    fun onError(msg: String)
    fun onProgress(progress: Int)
    fun onCancel()
    fun onFinish()
}
