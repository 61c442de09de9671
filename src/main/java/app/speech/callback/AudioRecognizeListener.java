/*
 * Callback reporting init status, errors, readiness for speech, recorded, raw and result audio
 * buffers with their sizes, and a voice score with its source and a fluency string.
 */
package app.speech.callback;

import com.quavador.AIError;

public interface AudioRecognizeListener {
    void onError(AIError error);

    void onInit(int status);

    void onAudioRecorded(int codecIndex, byte[] audio, int size);

    void onRawDataReceived(byte[] buffer, int size);

    void onReadyForSpeech();

    void onResultDataReceived(byte[] buffer, int size);

    void onVoiceScore(String source, double score, String cnFluency);
}
