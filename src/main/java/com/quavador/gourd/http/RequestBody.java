/*
 * Lets a body set connection properties first, then stream itself; writeTo declares no
 * IOException, so implementations handle write errors themselves.
 */
package com.quavador.gourd.http;

import java.io.OutputStream;
import java.net.HttpURLConnection;

public interface RequestBody {

    /**
     * Called before connect, while request properties can still be set.
     */
    void prepareConnection(HttpURLConnection connection);

    /**
     * Called after connect, and only when the method permits a body.
     */
    void writeTo(OutputStream os);
}
