/*
 * Declares a lookup of a configuration string by key, with a default key, and supplies a no-op
 * singleton that answers every lookup with null.
 */
package com.quavador.analysis;

import android.content.Context;

import com.quavador.common.DuiLogger;

/**
 * Empty Init to avoid NullPointerException in core
 */
public interface AnalysisConfig {

    String getConfig(Context context, int[] transArray, String configKey, String defaultKey);

    class AnalysisConfigEmpty implements AnalysisConfig {
        private AnalysisConfigEmpty() { // 空实现
            DuiLogger.debug("IAnalysisConfigEmpty", "No Implement IAnalysisConfig, use default Empty");
        }

        private static volatile AnalysisConfigEmpty instance;

        /**
         * The first caller creates the instance under the class lock with a double null check, and
         * later calls return the cached object without locking.
         */
        public static AnalysisConfig getInstance() {
            if (instance == null) {
                synchronized (AnalysisConfigEmpty.class) {
                    if (instance == null) {
                        instance = new AnalysisConfigEmpty();
                    }
                }
            }

            return instance;
        }

        @Override
        public final String getConfig(Context context, int[] transArray, String configKey, String defaultKey) {
            // Returns null rather than defaultKey, so callers must handle null even when they pass
            // a default.
            return null;
        }
    }
}
