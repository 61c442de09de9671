/*
 * Supplies a shared HttpRequester that never touches the network: postJson and get each schedule a
 * task on a main-thread Handler that, 200 ms later, passes an HttpException to the callback's
 * onFailure, and cancel does nothing.
 */
package com.quavador.http;

import android.os.Handler;
import android.os.Looper;

public final class FailingHttpRequester implements HttpRequester {
    private static HttpRequester instance = new FailingHttpRequester();
    /**
     * Bound to the main Looper, so failures arrive on the UI thread whatever thread made the
     * request.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private FailingHttpRequester() {
    }

    public static HttpRequester getInstance() {
        return instance;
    }

    @Override
    public final void postJson(String uri, String json, final HttpCallback callback) {
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                callback.onFailure(new HttpException("NoImplementHttpException"));
            }
        }, 200);
    }

    @Override
    public final void get(String url, final HttpCallback callback) {
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                callback.onFailure(new HttpException("NoImplementHttpException"));
            }
        }, 200);
    }

    @Override
    public final void cancel() {
    }
}
