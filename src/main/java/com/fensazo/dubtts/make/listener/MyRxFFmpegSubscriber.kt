/*
 * Adapts RxFFmpegSubscriber to an FFmpegListenter, so callers implement only the four app
 * callbacks.
 */
package com.fensazo.dubtts.make.listener

import io.microshow.rxffmpeg.RxFFmpegSubscriber

/**
 * Hands the callbacks of one RxFFmpeg run on to the app's listener. A null error message reaches
 * the listener as "".
 */
class MyRxFFmpegSubscriber(private val listener: FFmpegListenter) : RxFFmpegSubscriber() {

    override fun onFinish() {
        listener.onFinish()
    }

    override fun onProgress(progress: Int, progressTime: Long) {
        // progressTime is dropped; only progress reaches the listener.
        listener.onProgress(progress)
    }

    override fun onCancel() {
        listener.onCancel()
    }

    override fun onError(message: String?) {
        listener.onError(message ?: "")
    }
}
