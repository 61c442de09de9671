/*
 * Abstract base holding only a private platform line-separator constant.
 */
package com.quavador.common;

public abstract class BaseLogger {
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
}
