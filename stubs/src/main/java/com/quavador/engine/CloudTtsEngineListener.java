// Stand-in for com.quavador.engine.CloudTtsEngineListener (not served): only the members this app calls.
package com.quavador.engine;

import com.quavador.AIError;

/**
 * Audio of a cloud synthesis as it streams in; a call with size 0 ends the stream.
 */
public interface CloudTtsEngineListener {
    void onAudio(byte[] audio, int size);

    void onError(AIError error);
}
