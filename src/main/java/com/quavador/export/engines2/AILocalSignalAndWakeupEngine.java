/*
 * Relays wake-up engine events to an EngineListener and turns raw results into a confidence and a
 * wake word. Errors, raw and encoded audio, readiness, init and status changes pass through
 * unchanged after a null check. Speech boundaries, one-shot, volume and generic events are
 * dropped. The results and audio-available paths catch and print exceptions, so a malformed result
 * or a failing listener does not throw back to the caller.
 */
package com.quavador.export.engines2;

import app.speech.callback.EngineListener;

import engine.AbstractRecognizeListener;

import com.quavador.AIError;
import com.quavador.AIResult;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AILocalSignalAndWakeupEngine {
    final class WakeupListenerForwarder extends AbstractRecognizeListener {
        EngineListener listener = null;

        public WakeupListenerForwarder() {}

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
            if (listener != null) {
                // Unlike the other forwarders, this one keeps both the start and end offsets when
                // passing encoded data on.
                this.listener.onEncodedDataReceived(data, start, end);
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

        }

        @Override
        public final void onRmsChanged(float rmsdB) {

        }

        @Override
        public final void onResults(AIResult data) {
            // only results of type 0 carry the wakeup word and its confidence
            if (data.getResultType() == 0 && listener != null) {
                try {
                    // The result object is rendered with toString and parsed as JSON. A missing
                    // "confidence" or "wakeupWord" key, or a string that is not JSON, throws
                    // JSONException, which is printed and produces no callback. For example,
                    // {"confidence":0.8,"wakeupWord":"hi"} becomes onPartialResult(0.8, "hi").
                    JSONObject result = new JSONObject(data.getResultObject().toString());
                    this.listener.onPartialResult(result.getDouble("confidence"), result.getString("wakeupWord"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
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
            if (listener != null) {
                this.listener.onStatusChanged(type);
            }
        }

        @Override
        public final void onEvent(int type, Map<String, Object> params) {

        }

        @Override
        public final void onAudioAvailable(int type, byte[] value, int size) {
            if (listener != null) {
                try {
                    // Any exception the listener throws is caught and printed here, so it does not
                    // propagate back to the caller.
                    this.listener.onAudioAvailable(type, value, size);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public final void onAgcDataReceived(byte[] data) {
            if (listener != null) {
                // AGC data is delivered as PCM with the full array length, so a 320-byte array
                // arrives as onPcmDataReceived(data, 320).
                this.listener.onPcmDataReceived(data, data.length);
            }
        }
    }


}
