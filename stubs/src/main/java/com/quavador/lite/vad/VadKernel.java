// Stand-in for com.quavador.lite.vad.VadKernel (not served): only the members this app calls.
package com.quavador.lite.vad;

import engine.config.PauseConfig;

/**
 * The native voice-activity kernel is not here: creating it does nothing.
 */
public class VadKernel {
    public void newKernel(PauseConfig config) {
    }
}
