package com.quavador.lite;

/**
 * This class define the log realted states
 */
public final class LogState {

    /**
     * Starts false; GlobalConfig.logWithLevel sets it for levels 3 or lower.
     */
    public static boolean logcatDebuggable;
    public static String logFilePath = "";
}
