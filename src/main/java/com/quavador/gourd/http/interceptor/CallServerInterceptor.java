/*
 * Performs the network exchange over HttpURLConnection as the last interceptor: it never calls
 * chain.next. It sets up the connection from the Request, lets the body adjust the connection
 * before connecting, and writes the body afterward. It then wraps the status, the header map and
 * the response stream in a Response. For statuses of 400 and above it reads the error stream, and
 * gzip-encoded bodies are unzipped while they are read.
 */
package com.quavador.gourd.http.interceptor;

import app.util.DebugLog;
import app.util.LogTagBuilder;

import android.text.TextUtils;

import com.quavador.gourd.http.Headers;
import com.quavador.gourd.http.HttpMethod;
import com.quavador.gourd.http.RequestBody;
import com.quavador.gourd.http.Response;
import com.quavador.gourd.http.Request;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class CallServerInterceptor implements Interceptor {
    private static final String TAG = LogTagBuilder.buildTag("HTTP");

    private InputStream getResponseStream(int responseCode, Map<String, List<String>> headers, HttpURLConnection connection) throws IOException {
        InputStream stream = null;
        if (responseCode >= 400) {
            stream = connection.getErrorStream();
        } else {
            stream = connection.getInputStream();
        }
        String contentEncode = connection.getContentEncoding();
        // A substring test, so "x-gzip" also matches.
        if (!TextUtils.isEmpty(contentEncode) && contentEncode.contains("gzip"))
            stream = new GZIPInputStream(stream);
        return stream;
    }

    private boolean hasResponseBody(int code) {
        return code < 100 || code >= 200 || code != 204 || code != 205 || code < 300
                || code >= 400;
    }

    @Override
    public Response intercept(Chain chain) throws Exception {
        Request request = chain.request();
        HttpURLConnection connection = (HttpURLConnection) request.getUrl().toUrl().openConnection();
        connection.setRequestMethod(request.getMethod());
        // Output is enabled only for methods that HttpMethod says may carry a body.
        connection.setDoOutput(HttpMethod.permitsRequestBody(request.getMethod()));
        connection.setDoInput(true);
        connection.setConnectTimeout(request.getTimeOut());
        connection.setReadTimeout(request.getTimeOut());
        connection.setRequestProperty("connection", "Keep-Alive");
        connection.setRequestProperty("Charsert", "UTF-8");
        // The body is sent in 10240-byte chunks, so its length need not be known before writing.
        // This must be set before connect.
        connection.setChunkedStreamingMode(10 * 1024);
        Headers headers = request.getHeaders();
        // setRequestProperty replaces any earlier value, so when a name repeats in the headers,
        // only its last value is sent.
        for (int i = 0, size = headers.size(); i < size; i++) {
            connection.setRequestProperty(headers.name(i), headers.value(i));
        }
        RequestBody requestBody = request.getBody();
        if (requestBody != null) {
            // Happens before connect, because request properties can no longer change once
            // connected.
            requestBody.prepareConnection(connection);
        }
        connection.connect();
        if (requestBody != null && HttpMethod.permitsRequestBody(request.getMethod())) {
            requestBody.writeTo(connection.getOutputStream());
        }

        // Blocks until the status line arrives. Reading it before the headers and the stream
        // ensures the right stream is chosen.
        int responseCode = connection.getResponseCode();
        DebugLog.debug(TAG, "responseCode = " + responseCode);
        Map<String, List<String>> responseHeaders = connection.getHeaderFields();
        if (hasResponseBody(responseCode)) {
            InputStream inputStream = getResponseStream(responseCode, responseHeaders, connection);
            // The stream stays open and belongs to the Response; bodyString() closes it.
            return new Response(responseCode, inputStream, responseHeaders);
        }
        return null;
    }
}
