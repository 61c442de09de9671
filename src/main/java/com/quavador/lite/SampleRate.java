/*
 * Models the two supported audio sample rates, 16000 and 8000 Hz, as shared instances;
 * fromSampleRate maps an int to its instance, and for any other value it logs a warning and
 * returns null.
 */
package com.quavador.lite;

import com.quavador.common.DuiLogger;

public class SampleRate {

    public static final SampleRate RATE_16K = new SampleRate(16000);

    public static final SampleRate RATE_8K = new SampleRate(8000);

    private int sampleRate = 0;

    private SampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }


    @Override
    public boolean equals(Object obj) {
        // Identity comparison works because the private constructor allows only the two shared
        // instances.
        return obj == this;
    }

    public static SampleRate fromSampleRate(int sampleRate) {
        if (sampleRate == RATE_16K.getSampleRate()) {
            return RATE_16K;
        } else if (sampleRate == RATE_8K.getSampleRate()) {
            return RATE_8K;
        } else {
            DuiLogger.warn(TAG, "Unsupported sampleRate!");
            return null;
        }
    }
    private static final String TAG = "com.quavador.lite.SampleRate";

    public int getSampleRate() {
        return sampleRate;
    }

}
