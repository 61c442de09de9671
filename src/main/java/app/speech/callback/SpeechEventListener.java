/*
 * Callback for a speech session: init status, errors, readiness, start and end of speech, raw and
 * result buffers, AIResult results, and float level changes.
 */
package app.speech.callback;

import com.quavador.AIError;
import com.quavador.AIResult;

public interface SpeechEventListener {
    void onError(AIError error);

    void onInit(int status);

    void onBeginningOfSpeech();

    void onEndOfSpeech();

    void onReadyForSpeech();

    void onRawDataReceived(byte[] buffer, int size);

    void onResultDataReceived(byte[] buffer, int size);

    void onResults(AIResult results);

    void onRmsChanged(float rmsdB);
}
