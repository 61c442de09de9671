/*
 * Holds a finished call's status code, headers and still-unread body stream; bodyString is the
 * one-shot way to read the body.
 */
package com.quavador.gourd.http;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public class Response {

    private int code;

    private InputStream body;

    /**
     * Stored but given no getter in this class.
     */
    private Map<String, List<String>> headers;

    public Response(int code, InputStream inputStream, Map<String, List<String>> headers) {
        this.code = code;
        this.headers = headers;
        this.body = inputStream;

    }

    public int getCode() {
        return code;
    }

    /**
     * Consumes the body. The stream is closed and dropped even if reading fails; a read failure
     * yields an empty string.
     */
    public String bodyString() {
        // Stays "" when reading throws, so an empty reply and a failed read look the same.
        String newbody = "";
        try {
            newbody = Util.readString(body);
        } catch (IOException e) {

        } finally {
            Util.closeQuietly(body);
            // Cleared so the closed stream cannot be read a second time.
            this.body = null;
        }
        return newbody;
    }
}
