/*
 * Re-exposes the library's VadKernelListener under this package, adding no members.
 */
package app.speech.callback;

import com.quavador.lite.vad.VadKernelListener;

public interface VadListener extends VadKernelListener {
}
