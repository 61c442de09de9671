/*
 * Adapts an OkHttp Response to HttpResponse, returning 0 or null instead of failing when the
 * response or its body is missing.
 */
package com.quavador.http;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

public final class OkHttpResponse implements HttpResponse {

    private Response response;

    public OkHttpResponse(Response response) {
        this.response = response;
    }

    @Override
    public final int getStatusCode() {
        return response != null ? response.code() : 0;
    }

    @Override
    public final boolean isSuccessful() {
        // Treats only 2xx as success: 204 passes, while 304 and the 0 reported for a null response
        // fail.
        return getStatusCode() >= 200 && getStatusCode() < 300;
    }

    @Override
    public final InputStream getStream() {
        if (response != null && response.body() != null) {
            return response.body().byteStream();
        }
        return null;
    }

    @Override
    public final String getBodyString() {
        try {
            if (response != null && response.body() != null) {
                // string() reads the whole body and closes it, so the body can be consumed once,
                // either here or through getStream.
                return response.body().string();
            }
        } catch (IOException e) {
            // A read failure is printed and the method returns null, the same as a missing body.
            e.printStackTrace();
        }
        return null;
    }
}
