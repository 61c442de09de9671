package com.gtdev5.geetolsdk.mylibrary.util;

import android.content.Context;

/**
 * Stand-in for the geetol SDK's CommonUtils (not served): the app only initialises it, and no
 * other member of it is called, so init keeps nothing.
 */
public class CommonUtils {

    public static void init(Context context) {
    }
}
