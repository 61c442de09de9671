// Stand-in for com.lansosdk.box.AudioDecoder (not served): only the members the box classes use.
package com.lansosdk.box;

/**
 * The LanSo audio decoder. Its engine is not here: starting does nothing, no buffer is ever
 * filled and a decode step reports the end (1).
 */
public class AudioDecoder {

    static final String TAG = "AudioDecoder";

    AudioSink sink;
    ByteRingBuffer volumeProcessor;
    byte[] pcmBuffer;
    int sampleRate;
    boolean running;
    Thread localThread;

    public AudioDecoder(String path, int sampleRate) {
        this.sampleRate = sampleRate;
    }

    void startFromBeginning() {
    }

    void startAt(long startUs, long durationUs) {
    }

    int decodeStep() {
        return 1;
    }

    void seamlessStart(boolean fromEnd) {
    }

    void doStop(boolean wait) {
    }

    boolean fillBuffer(byte[] buffer) {
        return false;
    }

    void release() {
    }
}
