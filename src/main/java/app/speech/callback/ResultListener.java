/*
 * Callback for init status, errors, and results delivered as AIResult.
 */
package app.speech.callback;

import com.quavador.AIError;
import com.quavador.AIResult;

public interface ResultListener {
    void onError(AIError error);

    void onInit(int status);

    void onResults(AIResult results);
}
