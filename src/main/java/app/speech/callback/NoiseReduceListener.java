/*
 * Re-exposes the library's NRKernelListener under this package, adding no members.
 */
package app.speech.callback;

import com.quavador.lite.nr.NRKernelListener;

public interface NoiseReduceListener extends NRKernelListener {
}
