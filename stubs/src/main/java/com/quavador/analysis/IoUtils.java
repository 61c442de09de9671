// Stand-in for com.quavador.analysis.IoUtils (not served): only the members this app calls.
package com.quavador.analysis;

import java.io.Closeable;
import java.io.IOException;

public final class IoUtils {

    /**
     * Closes each non-null stream, ignoring failures.
     */
    public static void closeQuietly(Closeable... closeables) {
        for (Closeable c : closeables) {
            if (c == null) continue;
            try {
                c.close();
            } catch (IOException e) {
                // ignored
            }
        }
    }
}
