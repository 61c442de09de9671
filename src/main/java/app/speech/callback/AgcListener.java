/*
 * Callback for an init status, an AIError, and each received byte buffer.
 */
package app.speech.callback;

import com.quavador.AIError;

public interface AgcListener {
    void onAgcDataReceived(byte[] buffer);

    void onError(AIError error);

    void onInit(int status);
}
