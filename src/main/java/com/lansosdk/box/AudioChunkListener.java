package com.lansosdk.box;

/**
 * 音频数据块回调接口.
 *
 */
public interface AudioChunkListener
{
	/**
	 * 每块音频数据会回调此函数.
	 * 
	 * @param aPad : 当前音频层对象
	 * @param audioPts : 当前音频数据对应的时间
	 */
	public void onAudioChunk(AudioPad aPad,long audioPts);
}
