package com.quavador.gourd.http;

/**
 * Call outcome hooks. onResponse may throw a checked Exception; onFailure cannot.
 */
public interface Callback2 {
    void onStarted();

    void onFailure(Call call, Exception e);

    void onResponse(Call call, Response2 response) throws Exception;

}
