package com.gtdev5.geetolsdk.mylibrary.util;

import android.app.Activity;

import java.util.UUID;

/**
 * Stand-in for the geetol SDK's DeviceUtils (not served): the install's device id, made once and
 * kept in the preferences under "device_id".
 */
public class DeviceUtils {

    public static String getDeviceId() {
        String id = SharedPrefsManager.getInstance().getString("device_id");
        return id.isEmpty() ? UUID.randomUUID().toString().replace("-", "") : id;
    }

    public static void saveDeviceId(String id) {
        SharedPrefsManager.getInstance().putString("device_id", id);
    }

    /**
     * The saved id is what the requests send, so binding leaves nothing more to do here.
     */
    public static void bindDevice(String id, Activity activity) {
    }
}
