/*
 * Represents one HTTP request, run either on the caller's thread through execute or on a
 * dispatcher thread through the inner AsyncCall. Both paths build a one-element interceptor list
 * holding CallServerInterceptor and start a RealInterceptorChain at index 0, so the response comes
 * straight from the network step. Cancelling only sets a flag that is checked before the network
 * step, so it does not stop a request that is already in progress. AsyncCall turns the result into
 * Callback events and hands its slot back to the dispatcher on both of its exit paths.
 */
package com.quavador.gourd.http;

import com.quavador.gourd.http.interceptor.CallServerInterceptor;
import com.quavador.gourd.http.interceptor.Interceptor;
import com.quavador.gourd.http.interceptor.RealInterceptorChain;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RealCall implements Call {
    private final DzHttpClient client;

    public RealCall(DzHttpClient client, Request originalRequest) {
        this.canceled = false;
        this.client = client;
        this.originalRequest = originalRequest;
    }

    private boolean canceled = false;


    private boolean executed;

    /**
     * Runs the request synchronously on the calling thread. May only be called once.
     */
    @Override
    public Response execute() throws IOException {
        // The check and the set happen under one lock, so when two threads race, exactly one gets
        // past it and the other gets IllegalStateException.
        synchronized (this) {
            if (executed)
                throw new IllegalStateException("Already Executed");
            executed = true;
        }
        return getResponseWithInterceptorChain();
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    Request originalRequest;

    public Request getOriginalRequest() {
        return originalRequest;
    }

    /**
     * Used only to build the name passed to AsyncCall's NamedRunnable constructor.
     */
    HttpUrl buildUrl() {
        return originalRequest.getUrl().resolve("/...");
    }

    /**
     * Exceptions from the chain are printed and turned into null, and a canceled call also yields
     * null. Callers of execute therefore see a failure as a null Response rather than as a thrown
     * IOException.
     */
    private Response getResponseWithInterceptorChain() throws IOException {
        Request originalRequest = getOriginalRequest();
        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(new CallServerInterceptor());
        RealInterceptorChain chain = new RealInterceptorChain(interceptors, 0, originalRequest);
        try {
            if (isCanceled()) return null;
            return chain.next(originalRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * An inner class, so it reads the enclosing call's request, cancel flag and client directly.
     */
    final class AsyncCall extends NamedRunnable {
        private final Callback responseCallback;

        private AsyncCall(Callback responseCallback) {
            super("OkHttp %s", buildUrl().toString());
            this.responseCallback = responseCallback;

        }

        /**
         * The request this call is enqueued for.
         */
        final Request request() {
            return originalRequest;
        }

        /**
         * Lets Dispatcher.cancelAll reach the enclosing call to set its flag.
         */
        final RealCall get() {
            return RealCall.this;
        }

        @Override
        protected final void execute() {
            // Canceled calls return before the try, so they hand their slot back here.
            if (isCanceled()) {
                client.getDispatcher().finished(this);
                return;
            }
            Request originalRequest = request();
            List<Interceptor> interceptors = new ArrayList<>();
            interceptors.add(new CallServerInterceptor());
            RealInterceptorChain chain = new RealInterceptorChain(interceptors, 0, originalRequest);
            try {
                // The flag is read again here. If it is set between the two checks, no callback
                // fires, but the finally block still releases the slot.
                if (!isCanceled()) {
                    responseCallback.onStarted();
                    Response response = chain.next(originalRequest);
                    if (response != null) {
                        // A 200 or any 400 to 499 status, such as 404, goes to onResponse.
                        // Anything else, such as 201 or 503, goes to onFailure with the body text
                        // as its message.
                        if (response.getCode() == 200) {
                            responseCallback.onResponse(RealCall.this, response);
                        } else if (response.getCode() >= 400 && response.getCode() < 500) {
                            responseCallback.onResponse(RealCall.this, response);
                        } else
                            responseCallback.onFailure(RealCall.this, new Exception(response.bodyString()));
                    } else {
                        responseCallback.onFailure(RealCall.this, new Exception("response == null"));
                    }
                }
            } catch (Exception e) {
                responseCallback.onFailure(RealCall.this, e);
            } finally {
                client.getDispatcher().finished(this);
            }
        }
    }
}
