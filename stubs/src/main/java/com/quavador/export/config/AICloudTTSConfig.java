// Stand-in for com.quavador.export.config.AICloudTTSConfig (not served): only the members this app calls.
package com.quavador.export.config;

/**
 * Settings of AICloudTTSEngine.init: the synthesis cache is on, in its default directory.
 */
public class AICloudTTSConfig {

    private boolean useCache = true;
    private String cachePath = null;

    public boolean isUseCache() {
        return useCache;
    }

    public String getCachePath() {
        return cachePath;
    }

    @Override
    public String toString() {
        return "AICloudTTSConfig{useCache=" + useCache + ", cachePath='" + cachePath + "'}";
    }
}
