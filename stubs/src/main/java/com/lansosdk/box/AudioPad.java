// Stand-in for com.lansosdk.box.AudioPad (not served): only the members the box classes use.
package com.lansosdk.box;

import java.util.ArrayList;

/**
 * The LanSo audio pad that mixes its sources on a worker thread. The engine is not here: there is
 * no mixer and nothing is mixed; the hooks the worker and handler call do nothing.
 */
public class AudioPad {

    /** Mixes one block of the sources and returns its time stamp. */
    static class Mixer {
        long process() {
            return 0;
        }

        void release() {
        }
    }

    interface ProgressListener {
        void onProgress(AudioPad pad, long timeUs);
    }

    boolean running;
    AudioSourceBase mainSource;
    Mixer mixer;
    ProgressListener progressListener;
    ArrayList<AudioSourceBase> sources = new ArrayList<>();
    Thread workerThread;

    void startSources() {
    }

    void updateProgress(long timeUs) {
    }

    void notifyCompleted() {
    }

    void handleSeekCompleted(long timeUs) {
    }

    void handleStop() {
    }
}
