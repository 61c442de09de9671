/*
 * Static file helpers that take path strings, turn blank or null paths into null Files and report
 * success as a boolean instead of throwing. copy and move share moveFile, which refuses to
 * overwrite, creates missing parent folders and copies through TextFileUtils.copyStreamToFile;
 * move then deletes the source. copyFile is a separate buffered copy that does overwrite, and
 * readBytes reads one block at an offset. Failures print a stack trace and return false or 0.
 */
package com.quavador.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Holds only static methods.
 */
public final class FileUtils {

    /**
     * Move file.
     *
     * @param sPath       the sPath
     * @param dPath       the dPath
     * @return the boolean
     */
    public static boolean move(String sPath, String dPath) {
        // A blank or null path becomes a null File, and moveFile then returns false.
        final File sFile = toFile(sPath);
        final File dFile = toFile(dPath);
        // Copies, then deletes the source. If the delete fails the result is false, but the copy
        // is left in place.
        return moveFile(sFile, dFile, true);
    }

    /**
     * Accepts null, so toFile's result can be passed straight in.
     */
    private static boolean fileExists(final File file) {
        return file != null && file.exists();
    }

    /**
     * srcFile must be non-null. destFile is truncated or created, but its parent directory is not
     * created here.
     */
    public static boolean copyFile(final File srcFile, final File destFile) {
        // A missing source returns false before destFile is touched.
        if (!srcFile.exists()) {
            return false;
        }
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(srcFile);
            // Truncates an existing destFile, unlike moveFile, which refuses one.
            out = new FileOutputStream(destFile);
            int len;
            // Up to 10240 bytes per read; a 25000-byte file typically goes out as 10240, 10240 and
            // 4520.
            byte buffer[] = new byte[10240];
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Returned from inside try; the finally block still closes both streams first.
            return true;
        }
        catch (Exception em) {
            em.printStackTrace();
            return false;
        } finally {
            // Each stream is closed on its own, so a failed close of the input still lets the
            // output be closed.
            if (in != null) try {
                in.close();
            } catch (IOException em) {
                em.printStackTrace();
            }
            if (out != null) try {
                out.close();
            } catch (IOException em) {
                em.printStackTrace();
            }
        }
    }

    /**
     * Shared by move and copy. delOld decides whether the source is removed after a successful
     * copy.
     */
    private static boolean moveFile(File sFile, File dFile, boolean delOld) {
        // Null Files come from blank paths (see toFile).
        if (sFile == null || dFile == null || !sFile.exists()) return false;
        // Only regular files are copied; directories are refused.
        if (!sFile.isFile()) return false;

        // An existing regular file at the destination is never overwritten. A directory at that
        // path fails later, in ensureFile.
        if (dFile.exists() && dFile.isFile()) return false;
        final File dFiledir = dFile.getParentFile();
        // Missing parent directories are created. A path with no parent component is rejected.
        if (dFiledir == null ||
                !(dFiledir.exists() ? dFiledir.isDirectory() : dFiledir.mkdirs())) {
            return false;
        }

        try {
            // copyStreamToFile closes the input stream it is given.
            if (!TextFileUtils.copyStreamToFile(dFile, new FileInputStream(sFile))) {
                return false;
            }
        } catch (FileNotFoundException em) {
            // Also covers a source that exists but cannot be opened for reading.
            em.printStackTrace();
            return false;
        }

        // When delOld is false, the copy's result alone decides the return value.
        return !delOld || deleteFile(sFile);
    }


    /**
     * Copy file.
     *
     * @param sPath       the sPath
     * @param dPath       the dPath
     * @return the boolean
     */
    public static boolean copy(String sPath, String dPath) {
        final File sFile = toFile(sPath);
        final File dFile = toFile(dPath);
        // Same checks as move, but the source is kept.
        return moveFile(sFile, dFile, false);
    }

    /**
     * Check if file exist
     *
     * @param path the path
     * @return the boolean
     */
    public static boolean exists(String path) {
        return fileExists(toFile(path));
    }

    private static boolean deleteFile(File file) {
        // A missing file counts as deleted (true). A directory is never removed and gives false.
        return file != null && (!file.exists() || file.isFile() && file.delete());
    }

    /**
     * Judge if file.
     *
     * @param path the path
     * @return the boolean
     */
    public static boolean isFile(String path) {
        final File file = toFile(path);
        // False both for a missing path and for a directory.
        return fileExists(file) && file.isFile();
    }

    /**
     * Delete file.
     *
     * @param path the path
     * @return the boolean
     */
    public static boolean delete(String path) {
        return deleteFile(toFile(path));
    }

    private static boolean isBlank(CharSequence cs) {
        int strLen;
        // Blank means null, empty or only whitespace: "  \t" is blank, "a " is not.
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

    private static File toFile(String path) {
        // Keeps "" and "  " from ever becoming a File, so every caller gets null for them.
        return isBlank(path) ? null : new File(path);
    }

    /**
     * Returns 0 both at end of file and on any error, such as an offset past the end or a size
     * larger than buf.
     */
    public static int readBytes(File file, byte[] buf, int size, long offset) {
        RandomAccessFile rf = null;
        try {
            rf = new RandomAccessFile(file, "r");
            // Seeking past the end is allowed; the read that follows returns -1, which is mapped
            // to 0.
            rf.seek(offset);
            // One read may return fewer than size bytes before the end; the caller gets that
            // count.
            int read = rf.read(buf, 0, size);
            if (read == -1) {
                return 0;
            } else {
                return read;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            // Close failures are ignored, so a successful read's count is still returned.
            if (rf != null) {
                try {
                    rf.close();
                } catch (IOException e) {
                }
            }
        }
    }

}
