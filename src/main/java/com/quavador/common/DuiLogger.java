/*
 * Static leveled logger shared by the whole process. setLevel stores the threshold and an optional
 * file path; each of debug, info, warn and error returns early when the threshold exceeds its
 * priority, then appends a timestamped line through TextFileUtils.appendString when a path is set,
 * and prints to the Android log when the message is non-empty.
 */
package com.quavador.common;

import android.text.TextUtils;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DuiLogger extends BaseLogger {

    /**
     * Defaults to WARN, so debug and info output is dropped until setLevel lowers it.
     */
    private static int level = Log.WARN;

    private static String filePath;

    /**
     * The formatter and Date are shared; writeLogFile is synchronized so only one call formats and
     * writes at a time.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

    private static Date date = new Date();

    public static void setLevel(int level, String filePath) {

        if (DuiLogger.level != level) {
            // A level above ERROR prints this notice but is still stored below, after which every
            // method here, error included, returns early.
            if (level > Log.ERROR) {
                Log.println(Log.ERROR, "DUILite", "Set log level failed . wrong log level");
            }

            // Logged before the change, so it is only emitted when the old level is WARN or lower.
            warn("DUILite", "log.level " + DuiLogger.level + "->" + level);

            DuiLogger.level = level;
        }

        // A null or empty path turns file output off.
        if (!TextUtils.equals(DuiLogger.filePath, filePath)) {
            DuiLogger.filePath = filePath;
        }
    }

    public static void debug(String tag, String message) {

        if (level > Log.DEBUG) {
            return;
        }

        if (!TextUtils.isEmpty(filePath)) {
            writeLogFile("DEBUG", tag, message);
        }

        if (!TextUtils.isEmpty(message)) {
            Log.println(Log.DEBUG, tag, message);
        }
    }

    private synchronized static void writeLogFile(String type, String tag, String message) {
        date.setTime(System.currentTimeMillis());
        // Line shape is "<timestamp>: TYPE/tag: message", and it is written even when the message
        // is empty, unlike the logcat output.
        TextFileUtils.appendString(filePath, dateFormat.format(date) + ": " + type + "/" + tag + ": " + message + "\n");
    }

    public static void info(String tag, String message) {

        if (level > Log.INFO) {
            return;
        }

        if (!TextUtils.isEmpty(filePath)) {
            writeLogFile("INFO", tag, message);
        }

        if (!TextUtils.isEmpty(message)) {
            Log.println(Log.INFO, tag, message);
        }
    }

    public static void error(String tag, String message) {

        if (level > Log.ERROR) {
            return;
        }

        if (!TextUtils.isEmpty(filePath)) {
            writeLogFile("ERROR", tag, message);
        }

        if (!TextUtils.isEmpty(message)) {
            Log.println(Log.ERROR, tag, message);
        }
    }

    public static void warn(String tag, String message) {

        if (level > Log.WARN) {
            return;
        }

        if (!TextUtils.isEmpty(filePath)) {
            writeLogFile("WARN", tag, message);
        }

        if (!TextUtils.isEmpty(message)) {
            Log.println(Log.WARN, tag, message);
        }
    }
}
