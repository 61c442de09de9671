// Stand-in for com.quavador.kernel.Utils (not served): only the members this app calls.
package com.quavador.kernel;

import java.util.UUID;

public final class Utils {

    /** A fresh record id: 32 hex digits. */
    public static String get_recordid() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
