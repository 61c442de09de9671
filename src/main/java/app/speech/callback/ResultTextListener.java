/*
 * Callback for init status, errors, and results delivered as plain strings.
 */
package app.speech.callback;

import com.quavador.AIError;

public interface ResultTextListener {
    void onError(AIError error);

    void onInit(int status);

    void onResult(String result);
}
