/*
 * Callback for synthesis events keyed by a type string: init, errors, readiness, start, data
 * chunks, progress as current of total with a finish flag, finish, and interruption.
 */
package app.speech.callback;

import com.quavador.AIError;

public interface TtsListener {
    void onError(String error, AIError error2);

    void onInit(int status);

    void onSynthesizeDataArrived(String synthesizeType, byte[] buffer);

    void onSynthesizeFinish(String synthesizeType);

    void onSynthesizeInterrupted(String synthesizeType);

    void onSynthesizeProgress(int current, int total, boolean isFinish);

    void onSynthesizeReady(String synthesizeType);

    void onSynthesizeStart(String synthesizeType);
}
