/*
 * Callback for init status, errors, state changes, and audio buffers tagged by codec index as they
 * are recorded, sent or received.
 */
package app.speech.callback;

import com.quavador.AIError;

public interface RawDataListener {
    void onError(AIError error);

    void onInit(int status);

    void onAudioRecorded(int codecIndex, byte[] audio);

    void onAudioSent(int codecIndex, byte[] audio);

    void onRawDataReceived(byte[] audio, int codecIndex);

    void onStateChanged(int state);
}
