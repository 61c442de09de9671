/*
 * Forwards callbacks from a DataResultListener: audio data goes straight to the inherited listener
 * field, while results and errors are wrapped as typed messages through sendMessage for
 * handleMessage to process.
 */
package com.quavador.bridge;

import android.os.Message;

import com.quavador.AIError;
import com.quavador.AIResult;
import com.quavador.lite.BaseProcessor;

public final class ForwardingProcessor extends BaseProcessor {
    final class ListenerForwarder implements DataResultListener {
        @Override
        public final void onInit(int status) {
        }

        /**
         * Audio is passed on directly on the calling thread and dropped when no listener is set.
         */
        public final void onAudioData(final int samples, final byte[] audioData, final int sampleSize) {
            if (listener != null) {
                listener.onAudioData(samples, audioData, sampleSize);
            }
        }

        /**
         * Results are queued as MSG_RESULT messages instead of being delivered directly.
         */
        public final void onResult(final AIResult aiResult) {
            sendMessage(MessageType.MSG_RESULT, aiResult);
        }

        public final void onError(final AIError aiError) {
            sendMessage(MessageType.MSG_ERROR, aiError);
        }
    }


    @Override
    protected void handleMessage(final MessageType messageType, final Message message) {
        // Any message that reaches this handler throws AbstractMethodError.
        throw new AbstractMethodError();
    }
}
