/*
 * Declares one shared constant, PLACEHOLDER, whose value is null.
 */
package com.quavador.lite;

public interface Constants {

    String PLACEHOLDER = null;

}
