// Stand-in for com.lansosdk.box.GlLog (not served): only the members EglFrameSource uses.
package com.lansosdk.box;

import android.os.Handler;

/**
 * The owner of an EglFrameSource, which reads its flags and handler. The frame extractor is not
 * here: the flags are off, there is no handler and the three flag setters do nothing.
 */
class GlLog {

    static final String TAG = "GlLog";

    boolean textureEnabled;
    boolean pixelReadback;
    Handler handler;

    static void access$2800(GlLog owner, boolean value) {
    }

    static void access$2900(GlLog owner, boolean value) {
    }

    static void access$3200(GlLog owner, boolean value) {
    }
}
