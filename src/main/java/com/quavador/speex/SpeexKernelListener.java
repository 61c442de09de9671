/*
 * Init listener that also receives result buffers from the Speex kernel, with the count of valid
 * bytes, plus errors.
 */
package com.quavador.speex;

import com.quavador.AIError;
import com.quavador.lite.InitListener;

public interface SpeexKernelListener extends InitListener {

    void onResultBufferReceived(byte[] buffer, int size);

    @Override
    void onError(AIError error);

    @Override
    void onInit(int status);

}
