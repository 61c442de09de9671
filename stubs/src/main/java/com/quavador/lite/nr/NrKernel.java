// Stand-in for com.quavador.lite.nr.NrKernel (not served): only the members this app calls.
package com.quavador.lite.nr;

/**
 * The native noise-reduction kernel; nothing of it is called.
 */
public class NrKernel {
}
