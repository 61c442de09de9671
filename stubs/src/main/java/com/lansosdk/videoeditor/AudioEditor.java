/*
 * Stand-in for the LanSo editor SDK's AudioEditor (not served): only the members this app calls.
 * Each runs Debian's ffmpeg and returns the output path, or "" when ffmpeg fails or writes
 * nothing. Volumes are factors (1.0 keeps the level) or gains in dB; times are seconds.
 */
package com.lansosdk.videoeditor;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class AudioEditor {

    static final String FFMPEG = "/usr/bin/ffmpeg";

    /** Cuts duration seconds from start on. */
    public String executeCutMp3(String src, float start, float duration, String out) {
        if (duration <= 0) {
            return "";
        }
        return run(out, "-ss", seconds(start), "-t", seconds(duration), "-i", src, out);
    }

    /** Mixes b under a, each at its volume factor; the result is as long as a. */
    public String executePcmMix(String a, String b, String out, float volumeA, float volumeB) {
        String filter = "[0:a]volume=" + seconds(volumeA) + "[a];[1:a]volume=" + seconds(volumeB)
                + "[b];[a][b]amix=inputs=2:duration=first:normalize=0";
        return run(out, "-i", a, "-i", b, "-filter_complex", filter, out);
    }

    /** Raises (or with a negative value lowers) the level by db decibels. */
    public String executeMusicVolumeDB(String src, String out, float db) {
        return run(out, "-i", src, "-af", "volume=" + seconds(db) + "dB", out);
    }

    /** Scales the level by the factor volume. */
    public String executeMusicVolume(String src, String out, float volume) {
        return run(out, "-i", src, "-af", "volume=" + seconds(volume), out);
    }

    /** Joins a and b end to end. */
    public String executeCopy(String a, String b, String out) {
        return concat(out, a, b);
    }

    /** Joins a, b and c end to end. */
    public String executeCopythree(String a, String b, String c, String out) {
        return concat(out, a, b, c);
    }

    /** Makes a video of the still image img lasting as long as the audio. */
    public String executeImgmergeMp4(String img, String audio, String out) {
        MediaInfo info = new MediaInfo(audio);
        if (!info.prepare()) {
            return "";
        }
        return run(out, "-loop", "1", "-i", img, "-i", audio, "-map", "0:v", "-map", "1:a",
                "-vf", "scale=trunc(iw/2)*2:trunc(ih/2)*2", "-c:v", "libx264", "-tune", "stillimage",
                "-pix_fmt", "yuv420p", "-c:a", "aac", "-t", seconds(info.aDuration), out);
    }

    private String concat(String out, String... inputs) {
        List<String> args = new ArrayList<>();
        StringBuilder filter = new StringBuilder();
        for (int i = 0; i < inputs.length; i++) {
            args.add("-i");
            args.add(inputs[i]);
            filter.append('[').append(i).append(":a]");
        }
        filter.append("concat=n=").append(inputs.length).append(":v=0:a=1");
        args.addAll(Arrays.asList("-filter_complex", filter.toString(), out));
        return run(out, args.toArray(new String[0]));
    }

    private static String seconds(float value) {
        return String.format(Locale.ROOT, "%.3f", value);
    }

    /** Runs ffmpeg with args; out is the file the command writes. */
    private static String run(String out, String... args) {
        for (String arg : args) {
            if (arg == null || arg.isEmpty()) {
                return "";
            }
        }
        List<String> command = new ArrayList<>(Arrays.asList(FFMPEG, "-y", "-v", "error"));
        command.addAll(Arrays.asList(args));
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            try (InputStream in = process.getInputStream()) {
                byte[] buffer = new byte[4096];
                while (in.read(buffer) > 0) {
                    // drained so that ffmpeg never blocks on a full pipe
                }
            }
            File file = new File(out);
            return process.waitFor() == 0 && file.length() > 0 ? out : "";
        } catch (Exception e) {
            return "";
        }
    }
}
