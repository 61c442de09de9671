package com.lansosdk.box;

/**
 * 相关描述音视频播放的基本参数;
 */
final public class PlaybackParams {
	/**
	 * 播放的起始位置(us)
	 */
	public long startUs;

	/**
	 * 需要播放的总时长
	 */
	public long durationUs;

	/**
	 * 播放的速度
	 */
	public float speed;

	/**
	 * 是否循环.
	 */
	protected boolean loop;
}
