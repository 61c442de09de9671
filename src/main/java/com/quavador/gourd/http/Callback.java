/*
 * Hooks for one call: onStarted, then either an exception in onFailure or a Response in
 * onResponse.
 */
package com.quavador.gourd.http;

/**
 * Call outcome hooks. onResponse may throw a checked Exception; onFailure cannot.
 */
public interface Callback {
    void onStarted();

    void onFailure(Call call, Exception e);

    void onResponse(Call call, Response response) throws Exception;

}
