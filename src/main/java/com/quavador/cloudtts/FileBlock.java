/*
 * Block with a null key whose data is a File, null until setData supplies one.
 */
package com.quavador.cloudtts;

import java.io.File;

public final class FileBlock extends TtsBlock {
	
	private File file;
	
	public FileBlock() {
		super(null);
		file = null;
	}
	
	@Override
	public final void setData(Object data) {
		file = (File) data;
	}
	
	@Override
	public final Object getData() {
		return file;
	}
}
