/*
 * Reports whether the running Android API level is 21 or higher.
 */
package com.lansosdk.box;

import android.os.Build;

public final class SdkVersion {
	protected static boolean isLollipopOrLater() {
		return Build.VERSION.SDK_INT>=21;
	}
}
