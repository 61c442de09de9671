/*
 * Callback for speech synthesis: init status, errors with a result string, readiness with a
 * synthesis id, start, arriving data chunks, progress as an index of a total, finish, and
 * completion.
 */
package app.speech.callback;

import com.quavador.AIError;

public interface TtsEventListener {
    void onCompletion(String startTimestamp);

    void onError(String result, AIError error2);

    void onInit(int status);

    void onProgress(int index, int total, boolean nextFlag);

    void onReady(String synthesizeID);

    void onSynthesizeDataArrived(String flag, byte[] buff);

    void onSynthesizeFinish(String startTimestamp);

    void onSynthesizeStart(String flag);
}
