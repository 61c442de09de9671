/*
 * Sends GET and JSON POST requests through one shared OkHttp client and hands each outcome to an
 * HttpCallback on OkHttp's dispatcher thread. getInstance lazily builds the single instance with
 * double-checked locking, and the client is set up with a 30 s ping interval, a 20 s read timeout
 * and HttpDns for lookups. Every request overwrites the call field, so cancel only reaches the
 * most recently started request. Successful round trips are wrapped in OkHttpResponse before
 * reaching the callback, whatever their status code.
 */
package com.quavador.http;

import com.quavador.common.DuiLogger;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpRequester implements HttpRequester {
    private static final String TAG = "HttpImpl";
    private static HttpRequester instance;
    private OkHttpClient client;
    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * Holds only the latest call, so a newer request replaces an older one here even if the older
     * one is still running.
     */
    private Call call;

    private OkHttpRequester() {
        client = new OkHttpClient().newBuilder()
                .pingInterval(30, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .dns(new HttpDns.OkHttpDns())
                .build();
    }

    public static HttpRequester getInstance() {
        if (instance == null) {
            synchronized (OkHttpRequester.class) {
                if (instance == null) {
                    instance = new OkHttpRequester();
                }
            }
        }
        return instance;
    }

    @Override
    public final void postJson(String uri, String json, final HttpCallback callback) {
        DuiLogger.debug(TAG, "POST json " + uri + "  " + json);
        final Request request = new Request.Builder().url(uri)
                .addHeader("Content-Type", "application/json")
                .post(RequestBody.create(JSON_MEDIA_TYPE, json))
                .build();
        call = client.newCall(request);
        // enqueue returns at once; OkHttp runs the request and these callbacks on its own threads.
        call.enqueue(new Callback() {
            @Override
            public final void onFailure(Call call, IOException e) {
                // A null callback is allowed: the request still runs and its result is dropped.
                if (callback != null) {
                    callback.onFailure(e);
                }
            }

            @Override
            public final void onResponse(Call call, Response response) throws IOException {
                if (callback != null) {
                    callback.onResponse(new OkHttpResponse(response));
                }
            }
        });
    }

    @Override
    public final void get(String url, final HttpCallback callback) {
        DuiLogger.debug(TAG, "GET " + url);
        final Request request = new Request.Builder().url(url).get().build();
        call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public final void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }

            @Override
            public final void onResponse(Call call, Response response) throws IOException {
                if (callback != null) {
                    callback.onResponse(new OkHttpResponse(response));
                }
            }
        });
    }

    @Override
    public final void cancel() {
        // Skips a call built but never started and one already cancelled, so repeated cancel calls
        // log and cancel only once.
        if (call != null && call.isExecuted() && !call.isCanceled()) {
            DuiLogger.debug(TAG, "cancel");
            call.cancel();
        }
    }
}
