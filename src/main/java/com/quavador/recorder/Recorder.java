/*
 * Contract for an audio source shared by several callbacks: register and unregister callbacks,
 * query per-callback recorded bytes and audio format, and start or stop capture.
 */
package com.quavador.recorder;

import com.quavador.lite.SampleRate;

public interface Recorder {
    void unregisterRecorder(RecorderCallback callback);

    boolean registerRecorder(RecorderCallback callback);

    long getRecordedBytes(RecorderCallback callback);

    SampleRate getSampleRate();

    int getBufferSize();

    int getChannelCount();

    void startRecorder();

    void stopRecorder();
}
