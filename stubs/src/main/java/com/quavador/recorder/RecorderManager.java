// Stand-in for com.quavador.recorder.RecorderManager (not served): only the members this app calls.
package com.quavador.recorder;

import com.quavador.lite.SampleRate;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the callbacks of the shared recorder. No microphone is read here: start and stop do
 * nothing, and nothing is recorded.
 */
public final class RecorderManager {

    private final Set<RecorderCallback> callbacks = new HashSet<>();
    private SampleRate sampleRate;

    public static int getBufferSize() {
        return 3200;
    }

    public static int getChannelCount() {
        return 1;
    }

    public synchronized boolean needsInit() {
        return sampleRate == null;
    }

    public synchronized void init(SampleRate sampleRate, RecorderCallback callback) {
        this.sampleRate = sampleRate;
        callbacks.add(callback);
    }

    public synchronized boolean isInitialized() {
        return sampleRate != null;
    }

    public synchronized boolean register(RecorderCallback callback) {
        return callbacks.add(callback);
    }

    public synchronized void unregister(RecorderCallback callback) {
        callbacks.remove(callback);
    }

    public synchronized boolean hasCallbacks() {
        return !callbacks.isEmpty();
    }

    public long getRecordedBytes(RecorderCallback callback) {
        return 0;
    }

    public synchronized SampleRate getSampleRate() {
        return sampleRate;
    }

    public void start() {
    }

    public void stop() {
    }

    public synchronized void release() {
        callbacks.clear();
        sampleRate = null;
    }
}
