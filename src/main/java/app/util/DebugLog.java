/*
 * Forwards debug and error calls to FileLogger only while enabled is set. startFileLogging sets
 * the flag and configures FileLogger to write DEBUG and above to the given file.
 */
package app.util;

import android.util.Log;

public class DebugLog {

    public static boolean enabled = false;

    public static void debug(String tag, String message) {
        if (enabled) {
            FileLogger.debug(tag, message);
        }
    }

    public static void error(String tag, String message) {
        if (enabled) {
            FileLogger.error(tag, message);
        }
    }

    public static void startFileLogging(String filePath) {
        enabled = true;
        FileLogger.configure(Log.DEBUG, filePath);
    }
}
