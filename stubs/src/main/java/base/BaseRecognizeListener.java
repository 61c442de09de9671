// Stand-in for base.BaseRecognizeListener (not served): only the members this app calls.
package base;

import com.quavador.AIError;
import com.quavador.AIResult;

import java.util.Map;

/**
 * Callbacks of a wakeup or voice-print engine; each does nothing until a forwarder overrides it.
 */
public abstract class BaseRecognizeListener {
    public void onInit(int status) {}

    public void onError(AIError error) {}

    public void onResults(AIResult result) {}

    public void onStateChanged(int state) {}

    public void onBeginningOfSpeech() {}

    public void onEndOfSpeech() {}

    public void onReadyForSpeech() {}

    public void onCancel() {}

    public void onRmsChanged(float rmsdB) {}

    public void onRawDataReceived(byte[] data, int size) {}

    public void onResultDataReceived(byte[] data, int size, int type) {}

    public void onEvent(int type, Map<String, Object> params) {}

    public void onAudioRecorded(int type, byte[] data, int size) {}
}
