/*
 * Receives the outcome of an HttpRequester request: a response or an IOException.
 */
package com.quavador.http;

import java.io.IOException;

public interface HttpCallback {

    void onResponse(HttpResponse httpResponse) throws IOException;

    void onFailure(IOException e);
}
