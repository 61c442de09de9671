package app.speech.callback;

import com.quavador.lite.mds.OooO00o_2;

/**
 * Adds no members to the interface it extends.
 */
public interface MdsEventListener extends OooO00o_2 {
}
