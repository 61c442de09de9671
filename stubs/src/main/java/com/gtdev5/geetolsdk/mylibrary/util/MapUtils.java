package com.gtdev5.geetolsdk.mylibrary.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the geetol SDK's MapUtils (not served): the default parameters every request
 * carries: device, user_id, ukey, appid, ver, time (ms) and sign = md5(appid + device + time).
 */
public class MapUtils {

    public static Map<String, String> createParams() {
        Map<String, String> map = new HashMap<>();
        String device = DeviceUtils.getDeviceId();
        String time = String.valueOf(System.currentTimeMillis());
        map.put("device", device);
        map.put("user_id", UserSessionUtils.getUserId());
        map.put("ukey", UserSessionUtils.getUserKey());
        map.put("appid", AppUtils.getPackageName());
        map.put("ver", AppUtils.getVersionName());
        map.put("time", time);
        map.put("sign", Md5Utils.md5(AppUtils.getPackageName() + device + time));
        return map;
    }
}
