/*
 * Returns the device's Android API level from Build.VERSION.SDK_INT.
 */
package app.util;

import android.os.Build;

public final class SdkVersion {

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
