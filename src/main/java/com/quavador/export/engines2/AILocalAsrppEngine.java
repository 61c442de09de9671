/*
 * Relays events from the engine to a caller's SpeechEventListener through an inner forwarder that
 * extends AbstractRecognizeListener. Speech boundaries, errors, raw and encoded audio, readiness,
 * volume, results and init status are passed on after a null check. The one-shot, status, event
 * and audio-available callbacks are empty, so the listener never hears about them.
 */
package com.quavador.export.engines2;

import app.speech.callback.SpeechEventListener;

import engine.AbstractRecognizeListener;

import com.quavador.AIError;
import com.quavador.AIResult;

import java.util.Map;

public class AILocalAsrppEngine {
    final class AsrppListenerForwarder extends AbstractRecognizeListener {
        /**
         * Null until set from elsewhere in the package. Every relaying method checks it at call
         * time, so clearing it silences the forwarder.
         */
        SpeechEventListener listener = null;

        public AsrppListenerForwarder() {}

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
            // Encoded audio is handed over as result data, with the buffer and its start offset.
            if (listener != null) {
                this.listener.onResultDataReceived(data, start);
            }

        }

        @Override
        public final void onReadyForSpeech() {
            if (listener != null) {
                this.listener.onReadyForSpeech();
            }
        }

        /**
         * Empty on purpose in effect: a one-shot notice from the engine stops here.
         */
        @Override
        public final void onNotOneShot() {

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
