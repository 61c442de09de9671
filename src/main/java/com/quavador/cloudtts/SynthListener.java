/*
 * Callbacks a synthesis engine reports through: start, readiness, buffering and speech progress,
 * raw data, errors, completion and cancellation.
 */
package com.quavador.cloudtts;

import com.quavador.AIError;

/**
 * 合成引擎监听
 */
public interface SynthListener {

	void onStart();
	
	void onBufferProgress(int percent);
	
	void onSpeechProgress(int startOffset, int endOffset, boolean isLast);

	void onError(AIError error);
	
	void onData(byte[] data);
	
	void onComplete();
	
	void onCancel();

	void onReady();
}
