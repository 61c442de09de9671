/*
 * Guard helpers for native-backed subclasses that log through DuiLogger under a tag the caller
 * passes in. Each returns false when the core handle is still 0 or the instance is not started.
 */
package com.quavador.kernel;

import com.quavador.common.DuiLogger;

public abstract class NativeBase {
    protected long coreHandle = 0L;
    protected static boolean realStarted = false;
    protected boolean started = false;

    protected final boolean checkCore(String tag, String methord) {
        if (this.coreHandle == 0L) {
            DuiLogger.error(tag, "core is null when call " + methord);
            return false;
        } else {
            return true;
        }
    }

    protected final boolean checkStarted(String tag, String methord) {
        if (!this.started) {
            DuiLogger.error(tag, "must call realStart before call " + methord);
        }

        return this.started;
    }
}
