/*
 * Read-only view of an HTTP response: status, success check, and body as stream or string.
 */
package com.quavador.http;

import java.io.InputStream;

public interface HttpResponse {

    int getStatusCode();

    boolean isSuccessful();

    InputStream getStream();

    String getBodyString();
}
