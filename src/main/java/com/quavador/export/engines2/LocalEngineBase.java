/*
 * Gives static, instance-taking access to the noise-reduction listener, NrConfig and NrKernel of a
 * local engine built on BaseEngine.
 */
package com.quavador.export.engines2;

import app.speech.callback.NoiseReduceListener;

import com.quavador.lite.nr.NrKernel;

import config.NrConfig;

import engine.BaseEngine;

public class LocalEngineBase extends BaseEngine {
    static NoiseReduceListener getListener(LocalEngineBase engine) {
        throw null;
    }

    static NrConfig getConfig(LocalEngineBase engine) {
        throw null;
    }

    static NrKernel getKernel(LocalEngineBase engine) {
        throw null;
    }
}
