/*
 * Defines a step that takes a chain, reads its request, and either returns a Response or passes a
 * request on through next.
 */
package com.quavador.gourd.http.interceptor;

import com.quavador.gourd.http.Request;
import com.quavador.gourd.http.Response;

public interface Interceptor {
    Response intercept(Chain chain) throws Exception;

    interface Chain {
        Request request();

        Response next(Request request) throws Exception;
    }
}
