/*
 * Base of queued blocks: a fixed key plus data whose type each subclass sets.
 */
package com.quavador.cloudtts;

public abstract class TtsBlock {
	
	private String key;
	
	public TtsBlock(String key) {
		this.key = key;
	}

	public final String getKey() {
		return key;
	}

	public abstract void setData(Object data);
	public abstract Object getData();
}
