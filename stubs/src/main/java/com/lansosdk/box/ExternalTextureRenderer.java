// Stand-in for com.lansosdk.box.ExternalTextureRenderer (not served): what EglFrameSource calls.
package com.lansosdk.box;

/** Draws the external texture a SurfaceTexture fills. No GL program is here: nothing is drawn. */
class ExternalTextureRenderer {

    ExternalTextureRenderer(int degrees) {
    }

    void initialize() {
    }

    int getTextureId() {
        return 0;
    }

    void drawFrame() {
    }
}
