/*
 * Same set of events as SpeechEventListener plus onNotOneShot: init status, errors, readiness,
 * start and end of speech, raw and result buffers, results, and level changes.
 */
package app.speech.callback;

import com.quavador.AIError;
import com.quavador.AIResult;

public interface SpeechRecognizeListener {
    void onError(AIError error);

    void onInit(int status);

    void onBeginningOfSpeech();

    void onEndOfSpeech();

    void onReadyForSpeech();

    void onRawDataReceived(byte[] buffer, int size);

    void onResultDataReceived(byte[] buffer, int size);

    void onResults(AIResult results);

    void onNotOneShot();

    void onRmsChanged(float rmsdB);
}
