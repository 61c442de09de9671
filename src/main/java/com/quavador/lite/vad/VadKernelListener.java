/*
 * Callbacks for VAD start and end, received byte buffers and RMS changes, plus the init status and
 * errors declared by InitListener.
 */
package com.quavador.lite.vad;

import com.quavador.AIError;
import com.quavador.lite.InitListener;

public interface VadKernelListener extends InitListener {
    void onVadStart();

    void onVadEnd();

    void onBufferReceived(byte[] buffer);

    void onRmsChanged(float rmsdb);

    @Override
    void onInit(int status);

    @Override
    void onError(AIError error);
}
