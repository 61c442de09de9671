/*
 * Relays voiceprint recognition callbacks from the recognizer base listener to an app
 * ResultListener. The forwarder passes on only init status, errors and results, each guarded by a
 * null check on listener; raw data, recorded audio, state changes, speech boundaries, events and
 * cancel are ignored. Init first calls the static access$2100 on the outer engine and discards its
 * return value.
 */
package com.quavador.export.engines2;

import base.BaseRecognizeListener;
import app.speech.callback.ResultListener;

import com.quavador.AIError;
import com.quavador.AIResult;

import java.util.Map;

public class AILocalVprintEngine {
    static boolean access$2100(AILocalVprintEngine engine) {
        throw null;
    }

    final class VprintCallbackForwarder extends BaseRecognizeListener {
        /**
         * Bound to the enclosing engine instance so onInit can hand it to the static call.
         */
        private AILocalVprintEngine engine = AILocalVprintEngine.this;
        /**
         * Null until assigned; while null, relayed events are dropped without error.
         */
        ResultListener listener = null;

        public VprintCallbackForwarder() {}

        @Override
        public final void onInit(int status) {
            // Runs before the listener check, so it executes on every init even when no listener
            // is set.
            AILocalVprintEngine.access$2100(engine);
            if (listener != null) {
                listener.onInit(status);
            }
        }

        @Override
        public final void onRawDataReceived(byte[] bytes, int size) {

        }

        @Override
        public final void onAudioRecorded(int type, byte[] bytes, int size) {

        }

        @Override
        public final void onStateChanged(int status) {

        }

        @Override
        public final void onBeginningOfSpeech() {

        }

        @Override
        public final void onRmsChanged(float rmsdB) {

        }

        @Override
        public final void onEvent(int type, Map params) {

        }

        @Override
        public final void onEndOfSpeech() {

        }

        @Override
        public final void onReadyForSpeech() {

        }

        @Override
        public final void onCancel() {

        }

        @Override
        public final void onError(AIError error) {
            if (listener != null) {
                listener.onError(error);
            }
        }

        @Override
        public final void onResults(AIResult result) {
            if (listener != null) {
                // The AIResult is passed through untouched; any parsing is left to the listener.
                listener.onResults(result);
            }
        }

        @Override
        public final void onResultDataReceived(byte[] bytes, int size, int type) {

        }
    }
}
