// Stand-in for com.quavador.lite.BaseProcessor (not served): only the members this app calls.
package com.quavador.lite;

import android.os.Message;

import com.quavador.bridge.DataResultListener;
import com.quavador.result.ResultListener;

/**
 * Base of the processors: sendMessage hands a typed message straight to handleMessage.
 */
public abstract class BaseProcessor {

    public enum MessageType {
        MSG_ERROR, MSG_RESULT, MSG_VPRINT_RESULT
    }

    protected DataResultListener listener;
    protected ResultListener resultSet;
    protected ResultListener resultChs1;
    protected ResultListener resultChs2;

    protected final void sendMessage(MessageType type, Object obj) {
        Message msg = Message.obtain();
        msg.what = type.ordinal();
        msg.obj = obj;
        handleMessage(type, msg);
    }

    protected void handleMessage(MessageType type, Message msg) {
    }
}
