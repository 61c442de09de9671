/*
 * Client that owns one Dispatcher, taken from its Builder, and turns each Request into a RealCall
 * bound to itself.
 */
package com.quavador.gourd.http;

public class DzHttpClient
{
    private final Dispatcher dispatcher;

    public DzHttpClient()
    {
        this(new Builder());
    }

    public DzHttpClient(Builder builder)
    {
        this.dispatcher = builder.dispatcher;
    }

    public Dispatcher getDispatcher()
    {
        return dispatcher;
    }

    public Call newCall(Request request)
    {
        return new RealCall(this, request);
    }

    static public class Builder
    {
        Dispatcher dispatcher;

        public Builder()
        {
            // Each Builder, and so each default client, gets its own Dispatcher.
            this.dispatcher = new Dispatcher();
        }
    }
}
