/*
 * Runs an AudioDecoder's decode loop on a worker thread: it allocates the decoder's sink and
 * buffers, calls decodeStep until running clears or the end is reported, then stops the decoder
 * and clears its thread field.
 */
package com.lansosdk.box;

import android.util.Log;

final class AudioDecodeWorker implements Runnable {
    private AudioDecoder decoder;

    AudioDecodeWorker(AudioDecoder audioDecoder) {
        this.decoder = audioDecoder;
    }

    @Override
    public final void run() {
    	
    	decoder.sink=new AudioSink();
		decoder.volumeProcessor=new ByteRingBuffer(decoder.sampleRate);
		decoder.pcmBuffer=new byte[decoder.sampleRate*10];
        while (decoder.running) {
            int status = decoder.decodeStep();
            if (status == 1) {   //已经到末尾.
				Log.d(AudioDecoder.TAG, " audio decoder end..");					
				decoder.seamlessStart(true);
				break;
            }
        }

        decoder.doStop(false);
        decoder.localThread = null;
    }
}
