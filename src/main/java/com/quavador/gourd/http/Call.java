/*
 * A request run synchronously by execute, and a Factory that makes one per request.
 */
package com.quavador.gourd.http;

import java.io.IOException;

public interface Call
{
    /**
     * 同步请求
     */
    Response execute() throws IOException;

    interface Factory
    {
        Call newCall(Request request);
    }
}
