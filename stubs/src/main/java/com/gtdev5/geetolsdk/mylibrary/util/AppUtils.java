package com.gtdev5.geetolsdk.mylibrary.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the geetol SDK's AppUtils (not served): the app's package name and version, which
 * every request carries.
 */
public class AppUtils {
    private static String packageName = "";
    private static String versionName = "";

    public static void init(Context context) {
        packageName = context.getPackageName();
        try {
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static String getPackageName() {
        return packageName;
    }

    public static String getVersionName() {
        return versionName;
    }
}
