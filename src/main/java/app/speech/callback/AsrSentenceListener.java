/*
 * Callback for init status with engine info, progress values, and per-sentence results keyed by
 * id.
 */
package app.speech.callback;

import com.quavador.AIError;

public interface AsrSentenceListener {
    void onInit(int i, String engineInfo);

    void onProgress(int i);

    void onAsrSentenceResult(String id, String sentence, AIError error);
}
