/*
 * Exposes one RecorderManager through the Recorder interface as a static singleton. getInstance
 * creates the proxy once, then initializes the manager whenever it reports needing init, so a
 * later call can initialize it again with that call's sample rate and callback. Most methods
 * forward straight to the manager. Unregistering releases the manager once no callbacks remain.
 */
package com.quavador.recorder;

import com.quavador.common.DuiLogger;
import com.quavador.lite.SampleRate;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 读取音频的代理类
 */

public final class RecorderProxy implements Recorder {

    /**
     * Volatile static field, assigned only inside the synchronized getInstance.
     */
    private volatile static RecorderProxy sInstance = null;
    private RecorderManager recorder;

    /**
     * Taken only by unregisterRecorder, so the remaining-callbacks check and the release run
     * together with respect to other unregister calls; registerRecorder does not take it.
     */
    private Lock lock = new ReentrantLock();

    private RecorderProxy() {
        recorder = new RecorderManager();
    }

    /**
     * 获取代理类对象实例
     *
     * @return 代理类对象实例
     */
    public synchronized static RecorderProxy getInstance(SampleRate sampleRate, RecorderCallback callback) {
        if (sInstance == null) {
            sInstance = new RecorderProxy();
        }
        if (sInstance.recorder.needsInit()) {
            sInstance.recorder.init(sampleRate, callback);
        }
        return sInstance;
    }

    @Override
    public final void unregisterRecorder(RecorderCallback callback) {
        lock.lock();
        recorder.unregister(callback);
        // release the underlying recorder once no callback is left
        if (!recorder.hasCallbacks()) {
            DuiLogger.info("AIAudioRecorderProxy", "unRegisterRecorder() releaseRecorder");
            recorder.release();
        }
        lock.unlock();
    }

    @Override
    public final boolean registerRecorder(RecorderCallback callback) {
        // Short-circuits, so register is never attempted and false is returned while the manager
        // is not initialized.
        return recorder.isInitialized() && recorder.register(callback);
    }


    @Override
    public final long getRecordedBytes(RecorderCallback callback) {
        return recorder.getRecordedBytes(callback);
    }

    @Override
    public final SampleRate getSampleRate() {
        return recorder.getSampleRate();
    }

    /**
     * Write buffer size.
     */
    @Override
    public final int getBufferSize() {
        return RecorderManager.getBufferSize();
    }

    /**
     * Audio channel number.
     */
    @Override
    public final int getChannelCount() {
        return RecorderManager.getChannelCount();
    }

    @Override
    public final void startRecorder() {
        recorder.start();
    }

    @Override
    public final void stopRecorder() {
        recorder.stop();
    }



}
