/*
 * Asynchronous HTTP operations whose results arrive through an HttpCallback instead of return
 * values.
 */
package com.quavador.http;

public interface HttpRequester {

    void postJson(String url, String json, HttpCallback httpCallback);

    void get(String url, HttpCallback httpCallback);

    void cancel();

}
