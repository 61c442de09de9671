package com.quavador.lite;

public final class LogLevel {

    /**
     * Current log level.
     */
    public static int level = 1;

}
