/*
 * Result handlers for an OkHttp request: a String result whose handler may throw, or the failed
 * Request with its IOException.
 */
package network;

import java.io.IOException;

import okhttp3.Request;

public interface RequestCallback {

    void onSuccess(String result) throws Exception;

    void onFailure(Request request, IOException e);
}
