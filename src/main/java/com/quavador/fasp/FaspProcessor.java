/*
 * Wraps the fasp algorithm as a processor. Its inner listener takes the worker's callbacks and
 * passes channel one audio, channel two audio and parameter results to result listeners under type
 * codes 1, 2 and 3, while errors are queued as MSG_ERROR messages.
 */
package com.quavador.fasp;

import android.os.Message;

import com.quavador.AIError;
import com.quavador.lite.BaseProcessor;

/**
 * @Description fasp 算法封装
 */
public final class FaspProcessor extends BaseProcessor {

    @Override
    protected void handleMessage(BaseProcessor.MessageType state, Message message) {

    }

    private final class ProcessorListener implements FaspListener {

        @Override
        public void onSetResult(int ret) {
            // Results are dropped when no listener is set; the return code travels in the size
            // argument, with null audio.
            if (resultSet != null) {
                resultSet.onData(3, null, ret);
            }
        }

        @Override
        public void onChannelOneData(int channelNumber, byte[] bytes) {
            if (resultChs1 != null) {
                resultChs1.onData(1, bytes, channelNumber);
            }
        }

        @Override
        public void onChannelTwoData(int channelNumber, byte[] bytes) {
            if (resultChs2 != null) {
                resultChs2.onData(2, bytes, channelNumber);
            }
        }

        @Override
        public void onError(AIError error) {
            sendMessage(BaseProcessor.MessageType.MSG_ERROR, error);
        }

        @Override
        public void onInit(int status) {
        }
    }
}
