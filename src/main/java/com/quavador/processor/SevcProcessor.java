/*
 * Routes audio and errors through a nested AudioDataListener: each audio buffer is handed to the
 * processor's SevcEngine, and each error is sent back to the processor as an MSG_ERROR message.
 */
package com.quavador.processor;

import engine.SevcEngine;

import android.os.Message;

import com.quavador.AIError;
import com.quavador.common.DuiLogger;
import com.quavador.lite.BaseProcessor;

/**
 * SEVC 处理器
 */
public final class SevcProcessor extends BaseProcessor {

    /**
     * Engine that receives fed audio buffers; while it is null, incoming data is dropped.
     */
    private SevcEngine engine;

    protected void handleMessage(MessageType type, Message message) {
        throw new AbstractMethodError();
    }

    final class SevcListenerImpl implements AudioDataListener {
        private SevcProcessor processor;

        private SevcListenerImpl() {}

        @Override
        public final void onInit(int status) {
            DuiLogger.debug("SevcProcessor", "SevcListenerImpl onInit : " + status);
            throw null;
        }

        @Override
        public final void onData(byte[] buffer) {
            // A null engine drops the buffer silently instead of failing.
            if (processor.engine != null) {
                processor.engine.feed(buffer);
            }
        }

        @Override
        public final void onError(AIError error) {
            processor.sendMessage(MessageType.MSG_ERROR, error);
        }
    }
}
