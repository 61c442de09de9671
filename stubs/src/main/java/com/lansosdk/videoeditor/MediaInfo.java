/*
 * Stand-in for the LanSo editor SDK's MediaInfo (not served): only the members this app reads
 * (and the box classes, which name it BoxMediaInfo). prepare() asks Debian's ffprobe for the
 * file's duration and its first audio stream's sample rate and channels.
 */
package com.lansosdk.videoeditor;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class MediaInfo {

    static final String FFPROBE = "/usr/bin/ffprobe";

    private final String path;
    /** Audio duration in seconds, set by prepare(). */
    public float aDuration;
    /** Sample rate and channels of the first audio stream, set by prepare(); 0 without audio. */
    public int audioSampleRate;
    public int audioChannels;

    public MediaInfo(String path) {
        this.path = path;
    }

    /** Reads duration, sample rate and channels; false when ffprobe cannot read the file. */
    public boolean prepare() {
        if (path == null) {
            return false;
        }
        try {
            Process process = new ProcessBuilder(FFPROBE, "-v", "error", "-select_streams", "a:0",
                    "-show_entries", "format=duration:stream=sample_rate,channels",
                    "-of", "default=noprint_wrappers=1", path)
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
            String duration = null;
            for (String line : out.toString("UTF-8").split("\n")) {
                String[] entry = line.trim().split("=", 2);
                if (entry.length < 2) {
                    continue;
                }
                if (entry[0].equals("duration")) {
                    duration = entry[1];
                } else if (entry[0].equals("sample_rate")) {
                    audioSampleRate = Integer.parseInt(entry[1]);
                } else if (entry[0].equals("channels")) {
                    audioChannels = Integer.parseInt(entry[1]);
                }
            }
            aDuration = Float.parseFloat(duration);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean hasAudio() {
        return audioChannels > 0;
    }
}
