/*
 * Forwards only errors, init status and text results to a ResultTextListener. The audio,
 * speech-boundary and recognition-result callbacks are empty. The text result comes not from
 * onResults but from onEvent, which picks out one event type and reads a string from its parameter
 * map.
 */
package com.quavador.export.engines2;

import app.speech.callback.ResultTextListener;

import engine.AbstractRecognizeListener;

import com.quavador.AIError;
import com.quavador.AIResult;
import com.quavador.lite.LogLevel;

import java.util.Map;

public class AILocalGrammarEngine {
    final class GrammarListenerForwarder extends AbstractRecognizeListener {
        ResultTextListener listener = null;

        public GrammarListenerForwarder() {}

        @Override
        public final void onBeginningOfSpeech() {

        }

        @Override
        public final void onEndOfSpeech() {

        }

        @Override
        public final void onError(AIError e) {
            if (listener != null) {
                this.listener.onError(e);
            }
        }

        @Override
        public final void onRawDataReceived(byte[] data, int buffer) {

        }

        @Override
        public final void onEncodedDataReceived(byte[] data, int start, int end) {

        }

        @Override
        public final void onReadyForSpeech() {

        }

        @Override
        public final void onNotOneShot() {

        }

        @Override
        public final void onRmsChanged(float rmsdB) {

        }

        @Override
        public final void onResults(AIResult data) {

        }

        @Override
        public final void onInit(int status) {
            if (listener != null) {
                this.listener.onInit(status);
            }
        }

        @Override
        public final void onStatusChanged(int type) {

        }

        @Override
        public final void onEvent(int type, Map<String, Object> params) {
            // Only events whose type equals LogLevel.level produce a callback. The value stored
            // under "key" is cast to String and passed on, so a map without that key leads to
            // onResult(null) when a listener is set.
            if (type == LogLevel.level) {
                String result = (String) params.get("key");
                if (listener != null) {
                    this.listener.onResult(result);
                }
            }
        }

        @Override
        public final void onAudioAvailable(int type, byte[] value, int size) {

        }
    }


}
