// Stand-in for com.quavador.gourd.util.NetworkUtils (not served): only the members this app calls.
package com.quavador.gourd.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The network state of the context given to init.
 */
public final class NetworkUtils {

    private static Context context;

    public static void init(Context context) {
        NetworkUtils.context = context.getApplicationContext();
    }

    private static NetworkInfo active() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected() {
        NetworkInfo info = active();
        return info != null && info.isConnected();
    }

    /** "NETWORK_WIFI", "NETWORK_4G" for a mobile connection, else "". */
    public static String getNetworkType() {
        NetworkInfo info = active();
        if (info == null || !info.isConnected()) return "";
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "NETWORK_WIFI" : "NETWORK_4G";
    }

    public static String getNetworkOperatorName() {
        return "";
    }

    public static String getIpAddress(boolean useIpv4) {
        return "";
    }
}
