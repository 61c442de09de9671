/*
 * Stand-in for the LanSo editor SDK's MediaInfo (not served): only the members this app reads.
 * prepare() asks Debian's ffprobe for the file's duration.
 */
package com.lansosdk.videoeditor;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class MediaInfo {

    static final String FFPROBE = "/usr/bin/ffprobe";

    private final String path;
    /** Audio duration in seconds, set by prepare(). */
    public float aDuration;

    public MediaInfo(String path) {
        this.path = path;
    }

    /** Reads the duration; false when the file is missing or ffprobe cannot read it. */
    public boolean prepare() {
        if (path == null) {
            return false;
        }
        try {
            Process process = new ProcessBuilder(FFPROBE, "-v", "error", "-show_entries",
                    "format=duration", "-of", "default=noprint_wrappers=1:nokey=1", path)
                    .redirectErrorStream(true).start();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = process.getInputStream()) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            if (process.waitFor() != 0) {
                return false;
            }
            aDuration = Float.parseFloat(out.toString("UTF-8").trim());
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
