/*
 * Unbounded thread-safe FIFO of synthesized blocks between producer and consumer, which also
 * counts the PCM bytes queued in audio blocks since the last clear.
 */
package com.quavador.cloudtts;

import com.quavador.common.DuiLogger;
import com.quavador.common.WavFileWriter;

import java.util.concurrent.LinkedBlockingQueue;

public final class SynthesizedBlockQueue {

	private LinkedBlockingQueue<TtsBlock> blocks = new LinkedBlockingQueue<TtsBlock>();

	private int byteCount;

	public final TtsBlock takeBlock() {
		TtsBlock block = null;
		try {
			// Waits until a block arrives; returns null if the wait is interrupted.
			block = blocks.take();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return block;
	}

	public final void addBlock(TtsBlock block) {
		if (block instanceof AudioBlock) {
			AudioBlock ab = (AudioBlock) block;
			// Audio blocks lose their WAV header in place before queuing; a null result adds
			// nothing to byteCount.
			byte[] pcm = WavFileWriter.removeWaveHeader((byte[]) ab.getData());
			ab.setData(pcm);
			if (pcm != null) {
				byteCount += pcm.length;
			}
		}
		blocks.add(block);
	}

	public final void clear() {
		DuiLogger.debug("SynthesizedBlockQueue", "clear all blocks");
		blocks.clear();
		byteCount = 0;
	}
	
	public final int getByteCount() {
		return byteCount;
	}
}
