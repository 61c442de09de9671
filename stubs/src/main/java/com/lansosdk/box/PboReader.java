// Stand-in for com.lansosdk.box.PboReader (not served): only the members EglFrameSource calls.
package com.lansosdk.box;

import java.nio.ByteBuffer;

/** Reads pixels back through pixel-buffer objects. No GL is here: no pixels are read (null). */
class PboReader {

    PboReader(int width, int height) {
    }

    ByteBuffer readPixels() {
        return null;
    }
}
