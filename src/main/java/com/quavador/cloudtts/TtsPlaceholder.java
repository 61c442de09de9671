/*
 * Declares an empty final class with no fields or methods.
 */
package com.quavador.cloudtts;

public final class TtsPlaceholder {
}
