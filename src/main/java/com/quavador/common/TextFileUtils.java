/*
 * Text and stream helpers for files. Public methods turn a path into a File with toFile, where a
 * blank path becomes null, and then call readFile or writeFile; writes and stream copies first go
 * through ensureFile, which creates missing parent directories and the file. Failures come back as
 * null or false instead of exceptions.
 */
package com.quavador.common;

import com.quavador.analysis.IoUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class TextFileUtils {

    /**
     * Used by readFile to rejoin the lines it reads.
     */
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * Buffer size used when copying streams.
     */
    private static int bufferSize = 8192;

    /**
     * True for null, empty or all-whitespace input, e.g. "  ".
     */
    private static boolean isBlank(CharSequence cs) {
        int strLen;
        if (cs == null || (strLen = cs.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns null for a missing file or any read error; lines are rejoined with the platform
     * separator, so "a\nb\n" becomes "a" + separator + "b" and the final newline is lost.
     */
    private static String readFile(final File file) {
        if (file == null || !file.exists()) return null;
        BufferedReader br = null;
        try {
            final StringBuilder sb = new StringBuilder();
            // isBlank(null) is always true, so this branch with the default charset is the one
            // taken.
            if (isBlank(null)) {
                br = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
            } else {
                br = new BufferedReader(new InputStreamReader(new FileInputStream(file), (String) null));
            }
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line).append(LINE_SEPARATOR);
            }
            // Removes the separator added after the last line; an empty file skips this and yields
            // "".
            if (sb.length() > 0) sb.delete(sb.length() - LINE_SEPARATOR.length(), sb.length());
            return sb.toString();
        } catch (Exception e) {
            return null;
        } finally {
            IoUtils.closeQuietly(br);
        }
    }

    /**
     * Read text string.
     *
     * @param filePath the file path
     * @return the string
     */
    public static String readText(String filePath) {
        return readFile(toFile(filePath));
    }

    /**
     * copyStreamToFile
     *
     * @param file      the file
     * @param is        InputStream
     */
    public static boolean copyStreamToFile(File file, InputStream is) {

        BufferedOutputStream out = null;

        if (!ensureFile(file)) {
            return false;
        }

        try {
            // false opens in truncate mode, replacing any earlier content.
            out = new BufferedOutputStream(new FileOutputStream(file, false));
            byte data[] = new byte[bufferSize];
            int len;

            while ((len = is.read(data, 0, bufferSize)) != -1) {

                out.write(data, 0, len);
            }
        } catch (IOException em) {
            em.printStackTrace();
            return false;
        } finally {
            // Closes the caller's input stream as well, on success and failure alike.
            IoUtils.closeQuietly(is, out);
        }

        return true;
    }

    private static boolean writeFile(final File file, final String content, final boolean append) {
        // Null file or null content returns false without touching the disk.
        if (file == null || content == null) return false;
        if (!ensureFile(file)) return false;
        BufferedWriter bw = null;
        try {
            bw = new BufferedWriter(new FileWriter(file, append));
            bw.write(content);
            return true;
        } catch (IOException em) {
            em.printStackTrace();
            return false;
        } finally {
            IoUtils.closeQuietly(bw);
        }
    }

    private static File toFile(String filePath) {
        // A blank path becomes null, which makes readFile return null and writeFile return false.
        return isBlank(filePath) ? null : new File(filePath);
    }

    /**
     * Write string boolean.
     *
     * @param filePath the file path
     * @param content  the content
     * @return the boolean
     */
    public static boolean writeString(String filePath, String content) {
        return writeFile(toFile(filePath), content, false);
    }

    /**
     * An existing path must be a regular file, so a directory returns false; otherwise the parent
     * must be an existing directory or be created with mkdirs, and then the file is created.
     * Example: "logs/a.txt" with no logs directory creates logs, then a.txt; a bare name with no
     * parent skips the directory step.
     */
    private static boolean ensureFile(File file) {
        if (file == null) return false;
        if (file.exists()) {
            return file.isFile();
        }
        return !(file.getParentFile() != null
                && !(file.getParentFile().exists() ? file.getParentFile().isDirectory() : file.getParentFile().mkdirs())) && createFile(file);
    }


    private static boolean createFile(File file) {
        try {
            // Returns false if the file already exists when called.
            return file.createNewFile();
        } catch (IOException em) {
            em.printStackTrace();
        }
        return false;
    }

    /**
     * Append string boolean.
     *
     * @param filePath the file path
     * @param content  the content
     * @return the boolean
     */
    public static boolean appendString(String filePath, String content) {
        // Append mode, used by DuiLogger for each log line.
        return writeFile(toFile(filePath), content, true);
    }
}
