/*
 * Base for classes that hold a native core handle. checkCore logs and returns false while the
 * handle is 0, and checkStarted logs and returns the per-instance started flag.
 */
package com.quavador.kernel;

import android.util.Log;

public abstract class CnttsBase {
    protected long coreHandle = 0L;
    /**
     * Static, so it is one value shared by every subclass instance, unlike started.
     */
    protected static boolean realStarted = false;
    protected boolean started = false;

    protected final boolean checkCore(String methord) {
        if (this.coreHandle == 0L) {
            Log.e("Cntts", "core is null when call " + methord);
            return false;
        } else {
            return true;
        }
    }

    protected final boolean checkStarted(String methord) {
        if (!this.started) {
            Log.e("Cntts", "must call realStart before call " + methord);
        }

        return this.started;
    }
}
