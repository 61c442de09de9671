/*
 * Forwards messages on the given Looper to a weakly held AudioPad, dropping them once the pad is
 * collected.
 */
package com.lansosdk.box;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

public final class AudioPadHandler extends Handler {

	private final WeakReference<AudioPad> padRef;

	public AudioPadHandler(AudioPad owner,AudioPad pad, Looper looper) {
		super(looper);
		padRef = new WeakReference<AudioPad>(pad);
	}

	@Override
	public final void handleMessage(Message msg) {
		AudioPad audioPad=padRef.get();
		if(audioPad==null){
			Log.e("AudioPad", "unhandled events");
			return;
		}
		switch (msg.what) {
		case 601:
			// arg1 supplies the high 32 bits and arg2 the low 32 bits, masked against sign
			// extension, so arg1=1 and arg2=-1 give 8589934591.
			audioPad.handleSeekCompleted(
					(long) msg.arg1 << 32 | (long) msg.arg2 & 0xffffffffL);
			break;
			
		case 603:
			audioPad.handleStop();
			break;
		}
	}

}
