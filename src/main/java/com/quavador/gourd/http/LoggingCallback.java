/*
 * A Callback that only logs: a failure logs the exception's message, a response logs its body, and
 * onStarted does nothing; subclasses call super and then act.
 */
package com.quavador.gourd.http;

import app.util.DebugLog;
import app.util.LogTagBuilder;

public class LoggingCallback implements Callback {

    private static final String TAG = LogTagBuilder.buildTag("HTTP");

    @Override
    public void onStarted()
    {

    }

    @Override
    public void onFailure(Call call, Exception e)
    {
        try {
            DebugLog.debug(TAG, "failed --> " + e.getMessage());
        } catch (Exception e1){}
    }

    @Override
    public void onResponse(Call call, Response response)
    {
        // Errors from reading or logging the body are swallowed.
        try {
            DebugLog.debug(TAG, "success -> " + response.bodyString());
        } catch (Exception e){}
    }
}
