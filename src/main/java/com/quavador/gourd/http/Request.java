/*
 * Holds one HTTP request's URL, method, headers, optional body, tag and timeout in final fields,
 * built only through the nested Builder. A new Builder starts as a GET with an empty header
 * builder and a 30000 timeout. post switches the method and stores the body, and the string form
 * of url maps WebSocket schemes before parsing. The constructor turns the header builder into a
 * Headers value.
 */
package com.quavador.gourd.http;

import java.util.Objects;

public class Request {

    private final HttpUrl url;

    private final String method;

    private final Headers headers;

    private final Object tag;

    private final RequestBody body;

    /**
     * Milliseconds. CallServerInterceptor uses it as both the connect and the read timeout.
     */
    private final int timeOut;

    private Request(Builder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.headers = builder.headers.build();
        // When no tag is set, the request itself is the tag, so getting the tag never gives null
        // for a built request.
        this.tag = builder.tag != null ? builder.tag : this;
        this.body = builder.requestBody;
        this.timeOut = builder.timeOut;
    }

    public HttpUrl getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public Headers getHeaders() {
        return headers;
    }

    public RequestBody getBody() {
        return body;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public static class Builder {
        private HttpUrl url;

        private String method;

        private Headers.Builder headers;

        private Object tag;

        private RequestBody requestBody;

        private int timeOut = 30000;

        public Builder() {
            this.method = HttpMethod.GET;
            this.headers = new Headers.Builder();
        }

        /**
         * Copies the URL, method, tag and a fresh header builder from an existing request.
         */
        private Builder(Request request) {
            this.url = request.url;
            this.method = request.method;
            this.tag = request.tag;
            this.headers = request.headers.newBuilder();
        }

        public Builder addHeader(String name, String value) {
            headers.add(name, value);
            return this;
        }

        public Request build() {
            return new Request(this);
        }


        public Builder header(String name, String value) {
            headers.set(name, value);
            return this;
        }

        public Builder post(RequestBody body) {
            this.method = HttpMethod.POST;
            this.requestBody = body;
            return this;
        }

        public Builder removeHeader(String name) {
            headers.removeAll(name);
            return this;
        }

        public Builder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Builder timeOut(int timeOut) {
            this.timeOut = timeOut;
            return this;
        }

        public Builder url(HttpUrl url) {
            Objects.requireNonNull(url, "url == null");
            this.url = url;
            return this;
        }

        public Builder url(String url) {
            Objects.requireNonNull(url, "url == null");
            // WebSocket schemes are mapped to their HTTP counterparts
            if (url.regionMatches(true, 0, "ws:", 0, 3)) {
                url = "http:" + url.substring(3);
            } else if (url.regionMatches(true, 0, "wss:", 0, 4)) {
                url = "https:" + url.substring(4);
            }
            HttpUrl parsed = HttpUrl.fromUrl(url);
            // The message shows the mapped string, so a bad "ws:" input is reported with "http:".
            if (parsed == null) {
                throw new IllegalArgumentException("unexpected url: " + url);
            }
            return url(parsed);
        }
    }

}
