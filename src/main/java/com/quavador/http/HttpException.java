/*
 * IOException subtype that FailingHttpRequester hands to HttpCallback.onFailure.
 */
package com.quavador.http;

import java.io.IOException;

public final class HttpException extends IOException {
    public HttpException() {
    }

    public HttpException(String message) {
        super(message);
    }
}
