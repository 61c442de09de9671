/*
 * Receiver for a recorder's events: recording state changes, raw PCM and encoded buffers with
 * their sizes, errors, end of recording, and a name.
 */
package com.quavador.recorder;

import com.quavador.AIError;

public interface RecorderCallback {
    void onRecordingChanged(boolean recording);

    void onPcmData(byte[] buffer, int size);

    void onEncodedData(byte[] encodeBuffer, int encodeSize);


    void onError(AIError error);

    void onRecordEnd();

    String getName();
}
