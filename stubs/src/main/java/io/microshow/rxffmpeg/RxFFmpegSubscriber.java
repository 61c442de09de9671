/*
 * Stand-in for RxFFmpeg's RxFFmpegSubscriber (not served): the callbacks of one command run and
 * dispose(), after which it hears nothing more.
 */
package io.microshow.rxffmpeg;

public abstract class RxFFmpegSubscriber implements RxFFmpegInvoke.IFFmpegListener {

    private volatile boolean disposed;

    public void dispose() {
        disposed = true;
    }

    public boolean isDisposed() {
        return disposed;
    }
}
