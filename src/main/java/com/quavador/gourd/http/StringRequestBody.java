/*
 * Sends one string as the body; setContent has to be called before prepareConnection or writeTo,
 * which both read it.
 */
package com.quavador.gourd.http;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public class StringRequestBody implements RequestBody {

    private String content;

    @Override
    public void writeTo(OutputStream out) {
        try {
            out.write(content.getBytes());
        } catch (IOException ignore) {
        }
    }

    @Override
    public void prepareConnection(HttpURLConnection connection) {
        // The length is the byte count from the same getBytes call writeTo uses, so header and
        // body agree even for multi-byte text.
        connection.addRequestProperty("Content-Length", this.contentLength()+"");
    }

    public long contentLength() {
        return content.getBytes().length;
    }
    
    public StringRequestBody setContent(String content) {
        this.content = content;
        return this;
    }

}
