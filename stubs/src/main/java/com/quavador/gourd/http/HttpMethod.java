// Stand-in for com.quavador.gourd.http.HttpMethod (not served): only the members this app calls.
package com.quavador.gourd.http;

public final class HttpMethod {
    public static final String GET = "GET";
    public static final String POST = "POST";

    public static boolean permitsRequestBody(String method) {
        return !(GET.equals(method) || "HEAD".equals(method));
    }
}
