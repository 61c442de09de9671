package com.gtdev5.geetolsdk.mylibrary.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Stand-in for the geetol SDK's ToastUtils (not served): only the members this app calls. Toasts
 * are shown on the main thread, whichever thread asks.
 */
public class ToastUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void show(String text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(String text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(String text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    public static void showToast(String text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(String text) {
        toast(text, Toast.LENGTH_LONG);
    }

    public static void showLongToast(String text) {
        toast(text, Toast.LENGTH_LONG);
    }

    private static void toast(String text, int duration) {
        HANDLER.post(() -> Toast.makeText(ContextUtils.getContext(), text, duration).show());
    }
}
