package com.quavador.export.engines2;

import app.speech.callback.NoiseReduceListener;

import com.quavador.lite.nr.NrKernel;

import config.NrConfig;

import engine.BaseEngine;

/**
 * Static accessors whose declared return types are the NR listener, NR config and NR kernel.
 */
public class LocalEngineBase extends BaseEngine {
    static NoiseReduceListener access$2100(LocalEngineBase engine) {
        throw null;
    }

    static NrConfig access$2200(LocalEngineBase engine) {
        throw null;
    }

    static NrKernel access$2300(LocalEngineBase engine) {
        throw null;
    }
}
