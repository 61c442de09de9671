/*
 * Playback engine contract: setup through init, audio format, block queue and record callback,
 * then start, pause, stop and release, plus a position query.
 */
package com.quavador.cloudtts;

import android.content.Context;

import com.quavador.recorder.RecordListener;

public interface SynthEngine {
	
	void setCacheEnabled(boolean enabled);

	void init(Context context, int streamType, int maxStreamVolume,
					 int audioSessionId, int version);

	void setCallback(RecordListener listener);

	void setAudioFormat(int sampleRateInHz, int channelCount, int encodingBitrate);
	
	void setBlockQueue(SynthesizedBlockQueue queue);

	long getPlaybackPosition();

	void start();

	void stop();

	void pause();

	void release();

}
