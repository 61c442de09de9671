/*
 * Holds a native core handle. checkCore logs under "Opus" and returns false while the handle is 0.
 */
package com.quavador.kernel;

import android.util.Log;

public abstract class OpusBase {
    protected long coreHandle = 0L;

    protected final boolean checkCore(String methord) {
        if (this.coreHandle == 0L) {
            Log.e("Opus", "core is null when call " + methord);
            return false;
        }
        return true;
    }
}
