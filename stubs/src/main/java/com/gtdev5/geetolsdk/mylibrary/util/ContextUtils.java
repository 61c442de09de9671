package com.gtdev5.geetolsdk.mylibrary.util;

import android.content.Context;

/**
 * Stand-in for the geetol SDK's ContextUtils (not served): keeps the application Context that
 * SdkManager.initialize hands it.
 */
public class ContextUtils {
    private static Context context;

    public static void init(Context context) {
        ContextUtils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
