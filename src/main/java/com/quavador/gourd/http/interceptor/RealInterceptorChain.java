/*
 * Walks a list of interceptors by index. Each chain object holds the current request and the
 * position of the interceptor to run. next builds a successor one position further with the given
 * request and hands it to the interceptor at the current position, which may call next again or
 * return a Response itself. With the one-element list RealCall uses, index 0 runs
 * CallServerInterceptor and the successor at index 1 is never advanced.
 */
package com.quavador.gourd.http.interceptor;

import com.quavador.gourd.http.Request;
import com.quavador.gourd.http.Response;

import java.util.List;

public class RealInterceptorChain implements Interceptor.Chain {

    private List<Interceptor> interceptors;

    private int index;

    private Request request;

    public RealInterceptorChain(List<Interceptor> interceptors, int index, Request request) {
        this.interceptors = interceptors;
        this.index = index;
        this.request = request;
    }

    @Override
    public Request request() {
        return request;
    }

    @Override
    public Response next(Request request) throws Exception {
        RealInterceptorChain chain = new RealInterceptorChain(interceptors, index + 1, request);
        // If index is at or past the end of the list, List.get throws IndexOutOfBoundsException.
        Interceptor interceptor = interceptors.get(index);
        return interceptor.intercept(chain);
    }
}
