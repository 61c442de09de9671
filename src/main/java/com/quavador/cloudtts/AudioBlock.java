/*
 * Block holding raw audio bytes as its data; setData casts, so any non-byte-array value throws
 * ClassCastException.
 */
package com.quavador.cloudtts;

public final class AudioBlock extends TtsBlock {
	
	private byte[] audio;
	
	public AudioBlock(String key, byte[] audio) {
		super(key);
		this.audio = audio;
	}
	
	@Override
	public final void setData(Object data) {
		audio = (byte[]) data;
	}
	
	@Override
	public final Object getData() {
		return audio;
	}
}
