/*
 * Static logger that sends messages to logcat and, once configure has opened a file, also appends
 * timestamped lines to that file when the message level meets the threshold. Calls made before
 * configure, or after a write fails, get no file output. The writer, Date and formatter are shared
 * static state, and writeLine holds the class lock while it writes.
 */
package app.util;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileLogger {

    /**
     * Starts at WARN, so debug lines skip the file until configure lowers the threshold, as
     * startFileLogging does with DEBUG.
     */
    private static int logLevel = Log.WARN;

    public static boolean enabled = true;
    public static boolean logcatEnabled = true;
    /**
     * Stays true after writeLine drops a failed writer; later writes then stop at the null check.
     */
    private static boolean fileReady;
    private static FileWriter logWriter;
    private static SimpleDateFormat dateFormat =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    private static Date currentDate = new Date();
    private static boolean alwaysVerbose = false;

    public static void debug(String tag, String message) {
        int level = Log.DEBUG;
        if (enabled) {
            
            if (fileReady && level >= logLevel) {
                logToFile("DEBUG", tag, message);
            }
        }
        if (logcatEnabled) {
            
            logToLogcat(level, tag, message);
        }
    }

    public static void error(String tag, String message) {
        int level = Log.ERROR;
        if (enabled) {
            
            if (fileReady && level >= logLevel) {
                logToFile("ERROR", tag, message);
            }
        }
        // Unlike debug, this call ignores logcatEnabled.
        logToLogcat(level, tag, message);
    }

    public static void configure(int logLevelConf, String path) {
        if (enabled) {
            logLevel = logLevelConf;
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                File parent = file.getParentFile();
                if (parent != null) {
                    // If the directory cannot be created, configure returns with the old writer
                    // and fileReady untouched, although logLevel has already changed.
                    if (!parent.exists()) {
                        parent.mkdirs();
                        if (!parent.exists()) {
                            return;
                        }
                    }
                }
                try {
                    // This is logged before closeWriter runs, so when a file is already open the
                    // line lands in the previous file.
                    debug("Upload", "LogFilePath: " + file.getAbsolutePath());
                    closeWriter();
                    // Append mode keeps earlier contents, and the banner lines with the current
                    // time mark where this session starts.
                    logWriter = new FileWriter(file, true);
                    logWriter.write("*****************************************************\n");
                    currentDate.setTime(System.currentTimeMillis());
                    logWriter.write(currentDate.toString());
                    logWriter.write("*****************************************************\n");
                    logWriter.flush();
                    fileReady = true;
                } catch (IOException e) {
                    e.printStackTrace();
                    closeWriter();
                }
            }
        }
    }

    private static void logToFile(String level, String tag, String message) {
        writeLine(level, tag, message, true);
    }

    private static void logToLogcat(int level, String tag, String message) {
        if (alwaysVerbose && level < Log.WARN) {
            level = Log.WARN;
        }
        Log.println(level, tag, message);
    }

    private static synchronized void writeLine(String level, String tag, String message, boolean flush) {
        // The mounted check applies whatever the path is, so writes stop whenever external storage
        // is not mounted.
        if (logWriter == null || !Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        try {
            currentDate.setTime(System.currentTimeMillis());
            logWriter.write(dateFormat.format(currentDate) + ": " + level + "/" + tag + ": " + message + "\n");
            if (flush) {
                logWriter.flush();
            }
        } catch (Exception e) {
            closeWriter();
        }
    }

    private static void closeWriter() {
        // When storage is not mounted, the writer is dropped without being closed.
        if (logWriter != null && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                logWriter.close();
            } catch (Exception ignore) {

            }
        }
        logWriter = null;
    }
}
