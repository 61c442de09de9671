/*
 * Turns wakeup recognizer callbacks into app-facing AudioRecognizeListener events. The forwarder
 * relays init, ready-for-speech, raw audio, result data, errors and recorded audio directly, and
 * turns results of type 0 into a voice score by parsing the result object as JSON. State, RMS,
 * event, speech-boundary and cancel callbacks are ignored. Every relay checks that listener is
 * non-null, so events arriving before it is assigned are lost.
 */
package com.quavador.export.engines2;

import base.BaseRecognizeListener;
import app.speech.callback.AudioRecognizeListener;

import com.quavador.AIError;
import com.quavador.AIResult;
import com.quavador.common.DuiLogger;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AIWakeupEngine {
    final class WakeupCallbackForwarder extends BaseRecognizeListener {
        AudioRecognizeListener listener = null;

        public WakeupCallbackForwarder() {}

        @Override
        public final void onInit(int status) {
            if (listener != null) {
                listener.onInit(status);
            }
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
            // Logged even when no listener is set.
            DuiLogger.debug("AIWakeupEngine", "onReadyForSpeech");
            if (listener != null) {
                listener.onReadyForSpeech();
            }
        }

        @Override
        public final void onCancel() {

        }

        @Override
        public final void onRawDataReceived(byte[] bytes, int size) {
            if (listener != null) {
                listener.onRawDataReceived(bytes, size);
            }
        }

        @Override
        public final void onResults(AIResult result) {
            // Only type 0 is handled; any other result type produces no callback.
            switch (result.getResultType()) {
                case 0:
                    try {
                        // The result object is reparsed from its string form, so it must render as
                        // JSON object text; otherwise the JSONException is caught and printed and
                        // nothing is reported.
                        JSONObject object = new JSONObject(result.getResultObject().toString());
                        String source = result.getSource();
                        // Both keys must be present and non-null, e.g.
                        // {"confidence":0.82,"wakeupWord":"hi"} yields onVoiceScore(source, 0.82,
                        // "hi"), while a result missing either key gives no callback.
                        if (!object.isNull("confidence") && !object.isNull("wakeupWord")) {
                            double confidence = object.getDouble("confidence");
                            String wakeupWord = object.getString("wakeupWord");
                            if (listener != null) {
                                // The listener check sits inside the parse, so the JSON is parsed
                                // even when nobody is listening.
                                listener.onVoiceScore(source, confidence, wakeupWord);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public final void onResultDataReceived(byte[] bytes, int size, int type) {
            if (listener != null) {
                // The type argument is dropped; only bytes and size reach the listener.
                listener.onResultDataReceived(bytes, size);
            }
        }

        @Override
        public final void onError(AIError error) {
            if (listener != null) {
                listener.onError(error);
            }
        }

        @Override
        public final void onAudioRecorded(int type, byte[] bytes, int size) {
            if (listener != null) {
                // Exceptions thrown by the app's handler are caught and printed, so they do not
                // propagate to whoever called onAudioRecorded.
                try {
                    listener.onAudioRecorded(type, bytes, size);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
