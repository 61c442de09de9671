// Stand-in for engine.AbstractRecognizeListener (not served): only the members this app calls.
package engine;

import com.quavador.AIError;
import com.quavador.AIResult;

import java.util.Map;

/**
 * Callbacks of a local recognizing engine; each does nothing until a forwarder overrides it.
 */
public abstract class AbstractRecognizeListener {
    public void onInit(int status) {}

    public void onError(AIError error) {}

    public void onResults(AIResult result) {}

    public void onBeginningOfSpeech() {}

    public void onEndOfSpeech() {}

    public void onReadyForSpeech() {}

    public void onNotOneShot() {}

    public void onRmsChanged(float rmsdB) {}

    public void onRawDataReceived(byte[] data, int size) {}

    public void onEncodedDataReceived(byte[] data, int start, int end) {}

    public void onStatusChanged(int status) {}

    public void onEvent(int type, Map<String, Object> params) {}

    public void onAudioAvailable(int type, byte[] data, int size) {}

    public void onAgcDataReceived(byte[] data) {}
}
