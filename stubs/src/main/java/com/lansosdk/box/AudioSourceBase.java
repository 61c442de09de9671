// Stand-in for com.lansosdk.box.AudioSourceBase (not served): only the members the box classes use.
package com.lansosdk.box;

/**
 * Base of the audio sources an AudioPad mixes. The engine is not here: delivered blocks go
 * nowhere, no time passes and a source has no more data.
 */
public abstract class AudioSourceBase {

    AudioDecoder decoder;
    int sampleRate;
    float volume;
    long timeOffsetUs;
    long pendingOffsetUs;
    long sampleCount;
    boolean bypass;
    boolean endReached;
    final Object volumeLock = new Object();
    byte[] outputBuffer = new byte[4096];
    byte[] emptyBuffer = new byte[4096];

    protected void start() {
    }

    public void release() {
    }

    boolean hasMoreData() {
        return false;
    }

    /** Hands a block of PCM with its time stamp on to the pad. */
    void deliver(byte[] buffer, long timeUs) {
    }

    long getElapsedUs() {
        return 0;
    }

    boolean isPastEnd(long timeUs) {
        return false;
    }
}
