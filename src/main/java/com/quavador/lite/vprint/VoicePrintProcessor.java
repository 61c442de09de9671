/*
 * Kernel results for voice print processing reach the nested listener, which takes init, result
 * and error callbacks from the kernel. For results of type 0, it parses the result object's text
 * as JSON and reads its "option" and "state" fields.
 */
package com.quavador.lite.vprint;

import android.os.Message;

import com.quavador.AIError;
import com.quavador.AIResult;
import com.quavador.lite.BaseProcessor;

import org.json.JSONException;
import org.json.JSONObject;

public final class VoicePrintProcessor extends BaseProcessor {

    protected void handleMessage(MessageType msgType, Message msg) {
        throw new AbstractMethodError();
    }

    final class ResultListener implements com.quavador.kernel.KernelListener {
        private ResultListener() {
        }

        @Override
        public final void onInit(int status) {
            throw null;
        }

        @Override
        public final void onResult(AIResult result) {
            // Type 0 and type 1 take separate branches; any other result type returns without
            // action.
            if (result.getResultType() == 0) {
                String data = result.getResultObject().toString();

                try {
                    JSONObject json = new JSONObject(data);
                    json.optString("option");
                    json.optInt("state");
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }

                throw null;
            } else if (result.getResultType() == 1) {
                throw null;
            }

        }

        @Override
        public final void onError(AIError error) {
            throw null;
        }
    }
}
