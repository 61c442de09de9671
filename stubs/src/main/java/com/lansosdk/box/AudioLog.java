// Stand-in for com.lansosdk.box.AudioLog (not served): only the members the box classes use.
package com.lansosdk.box;

import android.util.Log;

final class AudioLog {

    static final String TAG = "AudioLog";

    static void error(String msg) {
        Log.e(TAG, msg);
    }
}
