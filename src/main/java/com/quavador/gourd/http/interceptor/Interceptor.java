package com.quavador.gourd.http.interceptor;

import com.quavador.gourd.http.Request;
import com.quavador.gourd.http.Response2;

public interface Interceptor {
    /**
     * Implementations pass the request on through chain.next(), or answer it themselves.
     */
    Response2 intercept(Chain chain) throws Exception;

    interface Chain {
        Request request();

        Response2 next(Request request) throws Exception;
    }
}
