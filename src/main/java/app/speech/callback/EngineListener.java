/*
 * Callback for an audio engine: init status, errors, readiness, status changes, audio, raw, PCM
 * and encoded byte buffers with counts or flags, and partial text results with a confidence value.
 */
package app.speech.callback;

import com.quavador.AIError;

public interface EngineListener {
    void onAudioAvailable(int index, byte[] buffer, int count);

    void onEncodedDataReceived(byte[] buffer, int marker, int flags);

    void onError(AIError error);

    void onInit(int status);

    void onRawDataReceived(byte[] buffer, int count);

    void onReadyForSpeech();

    void onStatusChanged(int oldStream);

    void onPcmDataReceived(byte[] buffer, int size);

    void onPartialResult(double confidence, String recognizedText);
}
