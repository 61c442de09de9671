/*
 * Keeps one process-wide wrapper around the app's default SharedPreferences. init must run with a
 * Context before any getter or setter, because prefs stays null until then.
 */
package com.gtdev5.geetolsdk.mylibrary.util;

import sdk.SdkManager;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

public class SharedPrefsManager {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile SharedPrefsManager instance = null;

    private SharedPreferences prefs;
    private Context context;

    private SharedPrefsManager() {
    }

    /**
     * A missing key reads as false.
     */
    public Boolean getBoolean(String key){
        return prefs.getBoolean(key,false);
    }

    public Boolean getBoolean(String key, boolean defValue){
        return prefs.getBoolean(key,defValue);
    }

    public String getString(String key){
        return prefs.getString(key, "");
    }


    /**
     * 初始化，仅首次调用时生效
     */
    public void init(Context context) {
        // Only the first Context is kept; later calls leave prefs unchanged and only log an error.
        if (this.context == null) {
            this.context = context;
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        } else {
            Log.e(SdkManager.logTag, "未初始化lib");
        }
    }
    /**
     * 单例模式，获取实例
     */
    public static SharedPrefsManager getInstance() {
        if (instance == null) {
            synchronized (SharedPrefsManager.class) {
                if (instance == null) {
                    instance = new SharedPrefsManager();
                }
            }
        }
        return instance;
    }

    public String getString(String key, String defValue){
        return prefs.getString(key, defValue);
    }

    public void putBoolean(String key, boolean value){
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(key, value);
        // commit writes synchronously on the calling thread before returning.
        edit.commit();
    }

    public void putString(String key,String value){
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(key, value);
        edit.commit();
    }


}
