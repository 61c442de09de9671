package com.quavador.lite;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.Log;

import com.quavador.common.DuiLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * Global configs and settings for the core engine.
 */
public final class GlobalConfig {

    private static String logTag = "VoiceKit";

    private static Context context;

    public static Context getContext() {
        return context;
    }

    /**
     * Always returns 0, including the early return and the swallowed exception paths.
     */
    public static int init(Context context) {
        GlobalConfig.context = context;
        DuiLogger.info(logTag, "mContext " + context);
        try {
            if (hasSetting("KEY_FESPX_2REFENCE_ENABLE")) {
                boolean enable = Boolean.parseBoolean(getSetting("KEY_FESPX_2REFENCE_ENABLE"));
                String directoryPath = getSetting("KEY_FESPX_2REFENCE_PATH");
                // Enabled with no path leaves the audio parameters untouched.
                if (enable && TextUtils.isEmpty(directoryPath)) {
                    return 0;
                }
                // A disabled setting with no path still sends an empty location.
                if (directoryPath == null) {
                    directoryPath = "";
                }
                DuiLogger.debug("Audio2RefSetting", "enable " + enable + " directoryPath " + directoryPath);
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                // The location is sent before the enable flag, for both enabled and disabled.
                audioManager.setParameters("pcm_save_location=" + directoryPath);
                if (!enable) {
                    audioManager.setParameters("pcm_save_enable=false");
                } else {
                    audioManager.setParameters("pcm_save_enable=true");
                }
            }
        } catch (Exception e) {
            // ignored
        }
        return 0;
    }

    /**
     * Whether enable user uploading
     **/
    public static boolean uploadEnabled;
    /**
     * Logging strategy.
     */
    public static int logStrategy = 0;
    /**
     * Verbose uploading log details
     */
    public static boolean verbose = false;
    /**
     * Batch size.
     */
    public static int batchSize = 1200;
    /**
     * Timeout in milliseconds.
     */
    public static int timeoutMs = 5000;
    /**
     * Queue size.
     */
    public static int queueSize = 100;
    /**
     * Retry count.
     */
    public static int retryCount = 0;
    /**
     * Maximum cache size.
     */
    public static int maxCacheSize = 100;
    /**
     * Log server URL.
     */
    public static String logServerUrl = "https://log.sdk.example";
    /**
     * Upload state.
     */
    public static int uploadState = 0;
    /**
     * Upload counter.
     */
    public static int counter = 0;

    /**
     * Log directory.
     */
    public static String logDirectory;

    public static boolean offlineMode = false;

    /**
     * Reads and writes go through the class-level lock of the synchronized accessors.
     */
    private static final Map<String, String> settings = new HashMap<>();

    public static boolean logEnabled = true;

    /**
     * 当前用户ID
     */
    public static String userId = null;

    /**
     * 应用ID
     */
    public static String appId;

    /**
     * Sets the log level and log file.
     *
     * @param level       log level; a level of 3 or lower turns on logcat debugging
     * @param logFilePath log file path, stored when not empty
     */
    public static void logWithLevel(int level, String logFilePath) {
        // An empty path keeps the previous LogState path but is still passed to DuiLogger.
        if (!TextUtils.isEmpty(logFilePath)) {
            LogState.logFilePath = logFilePath;
        }
        // Levels 1 to 3 set logcatDebuggable; nothing here clears it again.
        if (level <= Log.DEBUG) {
            LogState.logcatDebuggable = true;
        }
        DuiLogger.setLevel(level, logFilePath);
    }

    /**
     * Sets the log file, with log level 3.
     *
     * @param logFilePath log file path.
     */
    public static void logDebug(String logFilePath) {
        DuiLogger.setLevel(Log.DEBUG, logFilePath);
    }

    public static synchronized String getSetting(String key) {
        return settings.get(key);
    }

    /**
     * Existing keys are overwritten; init reads these keys only when it runs.
     */
    public static synchronized void putAllSettings(Map<String, String> m) {
        settings.putAll(m);
    }

    private static synchronized boolean hasSetting(String key) {
        return settings.containsKey(key);
    }
}
