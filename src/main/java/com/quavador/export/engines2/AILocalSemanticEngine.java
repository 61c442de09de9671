/*
 * Relays recognition events from the engine to a caller's SpeechRecognizeListener through an inner
 * forwarder that extends AbstractRecognizeListener. Speech boundaries, errors, raw and encoded
 * audio, readiness, one-shot, volume, results and init status are each passed on only when the
 * listener field is non-null. Status changes, generic events and audio-available callbacks have
 * empty bodies, so they never reach the caller.
 */
package com.quavador.export.engines2;

import app.speech.callback.SpeechRecognizeListener;

import engine.AbstractRecognizeListener;

import com.quavador.AIError;
import com.quavador.AIResult;

import java.util.Map;

public class AILocalSemanticEngine {
    final class SemanticListenerForwarder extends AbstractRecognizeListener {
        /**
         * Package-visible and null by default. Each relaying method reads it at call time, so
         * assigning null stops delivery immediately.
         */
        SpeechRecognizeListener listener = null;

        public SemanticListenerForwarder() {}

        @Override
        public final void onBeginningOfSpeech() {
            if (listener != null) {
                this.listener.onBeginningOfSpeech();
            }
        }

        @Override
        public final void onEndOfSpeech() {
            if (listener != null) {
                this.listener.onEndOfSpeech();
            }
        }

        @Override
        public final void onError(AIError e) {
            if (listener != null) {
                this.listener.onError(e);
            }
        }

        @Override
        public final void onRawDataReceived(byte[] data, int buffer) {
            if (listener != null) {
                this.listener.onRawDataReceived(data, buffer);
            }
        }

        @Override
        public final void onEncodedDataReceived(byte[] data, int start, int end) {
            if (listener != null) {
                // Encoded audio is passed to the listener as result data, with the buffer and its
                // start offset.
                this.listener.onResultDataReceived(data, start);
            }

        }

        @Override
        public final void onReadyForSpeech() {
            if (listener != null) {
                this.listener.onReadyForSpeech();
            }
        }

        @Override
        public final void onNotOneShot() {
            if (listener != null) {
                this.listener.onNotOneShot();
            }
        }

        @Override
        public final void onRmsChanged(float rmsdB) {
            if (listener != null) {
                this.listener.onRmsChanged(rmsdB);
            }
        }

        @Override
        public final void onResults(AIResult data) {
            if (listener != null) {
                this.listener.onResults(data);
            }
        }

        @Override
        public final void onInit(int status) {
            if (listener != null) {
                this.listener.onInit(status);
            }
        }

        /**
         * Status, event and audio-available notifications end here without reaching the listener.
         */
        @Override
        public final void onStatusChanged(int type) {

        }

        @Override
        public final void onEvent(int type, Map<String, Object> params) {

        }

        @Override
        public final void onAudioAvailable(int type, byte[] value, int size) {

        }
    }


}
