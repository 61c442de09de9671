// Stand-in for com.lansosdk.box.AudioDataSink (not served): the member AudioFileSource implements.
package com.lansosdk.box;

/** Receives a block of PCM with its time stamp. */
public interface AudioDataSink {
    void processData(byte[] buffer, long timeUs);
}
