/*
 * Relays a subset of engine callbacks to a RawDataListener: errors, raw data, init status, and the
 * audio-available stream, which is split by its type code. The speech-boundary, encoded-data,
 * result, volume, status and event callbacks are empty. The listener is installed through
 * setListener, and the forwarder's constructor is private, so only code inside AILocalFaspEngine
 * can create one.
 */
package com.quavador.export.engines2;

import app.speech.callback.RawDataListener;

import engine.AbstractRecognizeListener;

import com.quavador.AIError;
import com.quavador.AIResult;

import java.util.Map;

public class AILocalFaspEngine {

    final class FaspListenerForwarder extends AbstractRecognizeListener {
        private RawDataListener listener;

        private FaspListenerForwarder() {

        }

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
            if (listener != null) {
                this.listener.onRawDataReceived(data, buffer);
            }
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
            // do nothing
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

        /**
         * The type code picks the target. Code 1 goes to onAudioRecorded, code 2 to onAudioSent,
         * and code 3 to onStateChanged, which uses size as the state value and ignores the byte
         * array. Any other code is dropped. For example, type 2 with size 640 calls
         * onAudioSent(640, value).
         */
        @Override
        public final void onAudioAvailable(int type, byte[] value, int size) {
            if (listener != null) {
                switch (type) {
                    case 1:
                        listener.onAudioRecorded(size, value);
                        break;
                    case 2:
                        listener.onAudioSent(size, value);
                        break;
                    case 3:
                        listener.onStateChanged(size);
                        break;
                    default:
                        break;
                }
            }
        }

        /**
         * Passing null stops delivery, because every relaying method checks the field at call
         * time.
         */
        public final void setListener(RawDataListener l) {
            this.listener = l;
        }
    }


}
