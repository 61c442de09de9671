/*
 * Stand-in for RxFFmpeg's RxFFmpegInvoke (not served): only the members this app calls. A command
 * is given as in RxFFmpeg, its first word "ffmpeg"; the stand-in runs Debian's ffmpeg with the
 * rest, on the calling thread, and reports the end to the listener or subscriber.
 */
package io.microshow.rxffmpeg;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RxFFmpegInvoke {

    static final String FFMPEG = "/usr/bin/ffmpeg";

    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    private boolean debug;
    private volatile Process running;
    private volatile boolean cancelled;

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /** Runs the command once the returned run is subscribed to. */
    public Run runCommandRxJava(String[] command) {
        return new Run(command);
    }

    public void runCommand(String[] command, IFFmpegListener listener) {
        execute(command, listener);
    }

    /** Stops the command that is running, which then ends with onCancel. */
    public void exit() {
        cancelled = true;
        Process process = running;
        if (process != null) {
            process.destroy();
        }
    }

    /**
     * Unlike RxFFmpeg, which reports progress while a command runs, this stub never calls
     * onProgress, so the listener hears only one closing onCancel, onFinish or onError.
     */
    private synchronized void execute(String[] command, IFFmpegListener listener) {
        cancelled = false;
        List<String> args = new ArrayList<>();
        args.add(FFMPEG);
        args.addAll(Arrays.asList(command).subList(1, command.length));
        if (!debug) {
            args.addAll(1, Arrays.asList("-v", "error"));
        }
        String message;
        int code;
        try {
            running = new ProcessBuilder(args).redirectErrorStream(true).start();
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            try (InputStream in = running.getInputStream()) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    output.write(buffer, 0, n);
                }
            }
            code = running.waitFor();
            message = output.toString("UTF-8").trim();
        } catch (Exception e) {
            code = -1;
            message = String.valueOf(e);
        } finally {
            running = null;
        }
        if (listener instanceof RxFFmpegSubscriber && ((RxFFmpegSubscriber) listener).isDisposed()) {
            return;
        }
        if (cancelled) {
            listener.onCancel();
        } else if (code == 0) {
            listener.onFinish();
        } else {
            listener.onError(message.isEmpty() ? "ffmpeg exited with " + code : message);
        }
    }

    public interface IFFmpegListener {
        void onFinish();

        void onProgress(int progress, long progressTime);

        void onCancel();

        void onError(String message);
    }

    /** A command waiting for its subscriber. */
    public class Run {
        private final String[] command;

        Run(String[] command) {
            this.command = command;
        }

        public void subscribe(RxFFmpegSubscriber subscriber) {
            execute(command, subscriber);
        }
    }
}
