package com.quavador.export.engines2;

import app.speech.callback.VadListener;

import com.quavador.lite.vad.VadKernel;

import engine.config.PauseConfig;

import engine.BaseEngine;

/**
 * Static accessors used by AILocalVadEngine$1 to reach the vad listener, pause config and vad
 * kernel.
 */
public class AILocalVadEngine extends BaseEngine {
    static VadListener access$2100(AILocalVadEngine engine) {
        throw null;
    }

    static PauseConfig access$2200(AILocalVadEngine engine) {
        throw null;
    }

    static VadKernel access$2300(AILocalVadEngine engine) {
        throw null;
    }
}
