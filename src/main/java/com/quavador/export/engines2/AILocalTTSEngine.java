/*
 * Bridges the engine's internal recorder and synthesis callbacks to an app-level TtsListener. The
 * inner forwarder implements both RecordListener and SynthListener, so one object can be
 * registered with either source. Each relaying callback runs only when listener is non-null, and
 * six of the eight tag the event with the utterance text fetched through the static
 * getUtteranceText accessor on the bound outer engine. Volume, record-end and recorded-length
 * callbacks are dropped.
 */
package com.quavador.export.engines2;

import app.speech.callback.TtsListener;

import com.quavador.AIError;
import com.quavador.cloudtts.SynthListener;
import com.quavador.recorder.RecordListener;

public class AILocalTTSEngine {
    static String getUtteranceText(AILocalTTSEngine engine) {
        throw null;
    }

    final class TtsCallbackForwarder implements RecordListener, SynthListener {
        /**
         * Captures the enclosing engine at construction, so every relayed event reads the
         * utterance text from that same instance.
         */
        private AILocalTTSEngine engine = AILocalTTSEngine.this;
        /**
         * Starts null; until it is assigned, every callback below is silently ignored.
         */
        TtsListener listener = null;

        public TtsCallbackForwarder() {}

        @Override
        public final void onData(byte[] bytes) {
            if (listener != null) {
                // The text is looked up on each chunk rather than cached, so it reflects the
                // engine's state at the moment the data arrives.
                listener.onSynthesizeDataArrived(AILocalTTSEngine.getUtteranceText(engine), bytes);
            }
        }

        @Override
        public final void onReady() {
            if (listener != null) {
                listener.onSynthesizeFinish(AILocalTTSEngine.getUtteranceText(engine));
            }
        }

        @Override
        public final void onStart() {
            if (listener != null) {
                listener.onSynthesizeReady(AILocalTTSEngine.getUtteranceText(engine));
            }
        }

        @Override
        public final void onComplete() {
            if (listener != null) {
                listener.onSynthesizeInterrupted(AILocalTTSEngine.getUtteranceText(engine));
            }
        }

        @Override
        public final void onError(AIError error) {
            if (listener != null) {
                listener.onError(AILocalTTSEngine.getUtteranceText(engine), error);
            }
        }

        @Override
        public final void onCancel() {
            if (listener != null) {
                listener.onSynthesizeStart(AILocalTTSEngine.getUtteranceText(engine));
            }
        }

        @Override
        public final void onVolumeChanged(int speed, int micLevel, boolean isSpeech) {

        }

        @Override
        public final void onSpeechProgress(int startTime, int endTime, boolean isLast) {
            if (listener != null) {
                // Progress carries no utterance text; start time, end time and the last-chunk flag
                // pass through unchanged.
                listener.onSynthesizeProgress(startTime, endTime, isLast);
            }
        }

        @Override
        public final void onBufferProgress(int progress) {
            if (listener != null) {
                // Buffer progress reaches the app through its onInit callback as the raw integer.
                listener.onInit(progress);
            }
        }

        @Override
        public final void onRecordEnd() {

        }

        @Override
        public final void onRecordedLength(long recordedLength) {

        }
    }
}
