/*
 * Delivers messages on the given Looper to a weakly referenced BoxVideoEditor; a message is
 * dropped with a log once the editor has been collected.
 */
package com.lansosdk.box;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

/**
 * BoxVideoEditor类转换和接收消息的Handler；
 */

final class EditorHandler extends Handler {

	private final WeakReference<BoxVideoEditor> editorRef;

	public EditorHandler(BoxVideoEditor owner, BoxVideoEditor editor,
			Looper looper) {
		super(looper);
		editorRef = new WeakReference<BoxVideoEditor>(editor);
	}

	@Override
	public final void handleMessage(Message msg) {
		BoxVideoEditor editor=editorRef.get();
		if(editor==null){
			Log.e(BoxVideoEditor.TAG, "VideoExtractBitmap went away with unhandled events");
			return;
		}
		switch (msg.what) {
		case 203:
			// For message 203, arg1 is passed on to notifyExecuteCompleted; other codes are
			// ignored.
			editor.notifyExecuteCompleted(msg.arg1);
			break;
		}
	}
}
