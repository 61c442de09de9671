/*
 * Re-exposes the library's mds ResultListener under this package, adding no members.
 */
package app.speech.callback;

import com.quavador.lite.mds.ResultListener;

public interface MdsEventListener extends ResultListener {
}
