/*
 * Callback for init status, errors, readiness for speech, raw and result byte buffers with their
 * sizes, and AIResult results.
 */
package app.speech.callback;

import com.quavador.AIError;
import com.quavador.AIResult;

public interface SimpleSpeechListener {
    void onError(AIError error);

    void onInit(int status);

    void onReadyForSpeech();

    void onRawDataReceived(byte[] buffer, int size);

    void onResultDataReceived(byte[] buffer, int size);

    void onResults(AIResult results);
}
