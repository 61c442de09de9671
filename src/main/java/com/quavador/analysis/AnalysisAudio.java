/*
 * Declares the audio-analysis callbacks that the core calls with raw messages and result JSON,
 * along with enable, availability, result-check and reset hooks. A nested no-op singleton stands
 * in when no real implementation exists. That singleton reports itself disabled and unavailable,
 * accepts every result, and ignores messages, results and resets.
 */
package com.quavador.analysis;

import com.quavador.common.DuiLogger;

import java.util.Map;

import org.json.JSONObject;

/**
 * Empty Init to avoid NullPointerException in core
 */
public interface AnalysisAudio {

    void onMessage(final String param);

    void onResult(String appKey, String alias, String audioUUID, String userId, JSONObject requestParam, JSONObject result, Map<String, Object> extraMap);

    boolean isEnabled();

    boolean checkResult(JSONObject resultObj);

    class AnalysisAudioEmpty implements AnalysisAudio {
        private AnalysisAudioEmpty() { // 空实现
            DuiLogger.debug("AnalysisAudioEmpty", "No Implement IAnalysisAudio, use default Empty");
        }

        /**
         * Created lazily by getInstance and volatile, so a thread that reads it outside the lock
         * sees a fully constructed object.
         */
        private static volatile AnalysisAudio instance;

        /**
         * Double-checked locking: the outer check skips the lock once the instance exists, and the
         * inner check keeps two racing threads from each constructing one.
         */
        public static AnalysisAudio getInstance() {
            if (instance == null) {
                synchronized (AnalysisAudioEmpty.class) {
                    if (instance == null) {
                        instance = new AnalysisAudioEmpty();
                    }
                }
            }

            return instance;
        }

        @Override
        public final void onMessage(final String param) {
        }

        public final void onResult(final String appKey, final String alias, final String audioUUID) {
        }

        @Override
        public final void onResult(final String appKey, final String alias, final String audioUUID, final String userId, final JSONObject requestParam, final JSONObject result, final Map<String, Object> extraMap) {
            // 空实现
        }

        @Override
        public final boolean isEnabled() {
            return false;
        }

        @Override
        public final boolean checkResult(JSONObject resultObj) {
            // Accepts any result, including null, because the argument is never read.
            return true;
        }

        @Override
        public final boolean isAvailable() {
            return false;
        }

        @Override
        public final void reset() {
        }
    }

    boolean isAvailable();

    void reset();
}
