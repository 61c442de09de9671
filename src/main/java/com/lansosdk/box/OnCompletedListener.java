/*
 * Callback with a single method that receives the AudioPad it reports on.
 */
package com.lansosdk.box;

public interface OnCompletedListener {
    public void onCompleted(AudioPad pad);
}
