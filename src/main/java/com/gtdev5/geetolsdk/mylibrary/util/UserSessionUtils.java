/*
 * Static helpers for user session data. They save and read the user id, the key and an encrypted
 * OSS parameter through SharedPrefsManager, turn that parameter back into an AliOssBean, and
 * provide hex encoding, string emptiness tests and a connectivity check. The preference-based
 * helpers assume SharedPrefsManager.init has already run.
 */
package com.gtdev5.geetolsdk.mylibrary.util;

import codec.BytesCodec;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.AliOssBean;
import com.gtdev5.geetolsdk.mylibrary.util.des.DesStringCipher;
import com.gtdev5.geetolsdk.mylibrary.util.des.StringCipher;

import java.io.IOException;

public class UserSessionUtils {
    public static void saveAliOssParam(String param) {
        SharedPrefsManager.getInstance().putString("ali_oss_param", param);
    }

    /**
     * Each byte is masked with 0xFF to drop sign extension and padded to two digits. So byte -1
     * gives ff, byte 10 gives 0a, and an empty array returns an empty string.
     */
    public static String bytesToHex(byte[] bytes) {
        String hex;
        String code = "";
        for (int i = 0; i < bytes.length; i++) {
            hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {//单个十六进制位补齐前导0
                hex = "0" + hex;
            }
            code = code + hex;
        }
        return code;
    }

    /**
     * Calls getAliOssParamJson twice, so the stored value is read and decrypted twice. Returns
     * null when nothing is stored or decryption yields nothing.
     */
    public static AliOssBean getAliOssBean() {
        if (!TextUtils.isEmpty(getAliOssParamJson())) {
            Gson gson = new Gson();
            return gson.fromJson(getAliOssParamJson(), AliOssBean.class);
        }
        return null;
    }

    /**
     * Decrypts the stored text with DesStringCipher, passes the result through BytesCodec.decode
     * and builds a String with the platform default charset. Returns null for an empty preference,
     * a null decode result or an IOException.
     */
    private static String getAliOssParamJson() {

        if (!TextUtils.isEmpty(SharedPrefsManager.getInstance().getString("ali_oss_param"))) {
            String string = SharedPrefsManager.getInstance().getString("ali_oss_param");
            StringCipher stringCipher = new DesStringCipher();
            try {
                byte[] decode = BytesCodec.decode(stringCipher.decrypt(string));
                if (decode != null) {
                    return new String(decode);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static boolean isNullOrEmpty(String s) {
        // The literal text null also counts as empty.
        if (s == null || s.equals("") || s.equals("null")) return true;
        return false;
    }

    public static String getUserId() {

        // The TextUtils.isEmpty check below turns both a missing key and an empty value into an
        // empty string, so the result is never null.
        String string = SharedPrefsManager.getInstance().getString("user_id");

        if (TextUtils.isEmpty(string)) {
            return "";
        }

        return string;
    }
    public static String getUserKey() {

        String string = SharedPrefsManager.getInstance().getString("user_key");

        if (TextUtils.isEmpty(string)) {
            return "";
        }

        return string;
    }

    /**
     * Returns true as soon as any reported network is CONNECTED. A missing service, a null array
     * or any exception leaves the result false.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean isNetConnect = false;//设置目前无网络
        try {
            ConnectivityManager connectivity = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            //如果MANAGER为空，直接返回无网络状态就可以了
            if (connectivity == null) return isNetConnect;
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info == null) return isNetConnect;
            for (int i = 0; i < info.length; i++) {
                if (info[i].getState() == NetworkInfo.State.CONNECTED) {//如果传输状态中出现过NetworkInfo.State.CONNECTED
                    isNetConnect = true;//设置目前有网络
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isNetConnect;
    }

    public static boolean isNotNullOrEmpty(String s) {
        return !isNullOrEmpty(s);
    }

    /**
     * Each value is committed separately, so the three writes do not land as one unit.
     */
    public static void saveUserInfo(String uid, String key, String head) {
        SharedPrefsManager.getInstance().putString("user_id", uid);
        SharedPrefsManager.getInstance().putString("user_key", key);
        SharedPrefsManager.getInstance().putString("user_head", head);
    }

}
