/*
 * Turns result-listener callbacks into processor messages: errors are sent as MSG_ERROR and
 * results as MSG_RESULT, while init status is dropped. handleMessage receives dispatched messages
 * by type.
 */
package com.quavador.lite.mds;

import android.os.Message;

import com.quavador.AIError;
import com.quavador.AIResult;
import com.quavador.lite.BaseProcessor;

/**
 * Title: 请求消息队列<br/>
 */
public final class MessageProcessor extends BaseProcessor {

    /**
     * 将错误和结果回调转发为处理器消息
     */
    final class ForwardingListener implements ResultListener {

        /**
         * Private, so only MessageProcessor's own code creates instances.
         */
        private ForwardingListener() {}

        @Override
        public final void onError(AIError error) {
            sendMessage(BaseProcessor.MessageType.MSG_ERROR, error);
        }

        /**
         * Init status is ignored, so no message is sent for it.
         */
        @Override
        public final void onInit(int status) {}

        @Override
        public final void onResults(AIResult result) {
            sendMessage(BaseProcessor.MessageType.MSG_RESULT, result);
        }

    }

    /**
     * 派发Message，切换到相应的Handler执行
     *
     * @param type
     * @param msg
     */
    protected void handleMessage(BaseProcessor.MessageType type, Message msg) {
        // Any call here throws AbstractMethodError, whatever the message type.
        throw new AbstractMethodError();
    }

}
