/*
 * Keeps one application Context and passes it to four utility singletons; initWithCommonUrl runs
 * the same setup and then saves a URL in shared preferences.
 */
package sdk;

import android.content.Context;

import com.gtdev5.geetolsdk.mylibrary.util.AppUtils;
import com.gtdev5.geetolsdk.mylibrary.util.CommonUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ContextUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SharedPrefsManager;

public class SdkManager {

    private static Context appContext;

    public static String logTag = "GeetolSDK";


    /**
     * 只初始化工具类，不设置网络地址
     */
    public static void initialize(Context context) {
        try {
            // Only the first context is kept; later calls reuse it and ignore the new argument.
            if (appContext == null) {
                appContext = context;
            }
            // 初始化基础工具类
            SharedPrefsManager.getInstance().init(appContext);
            CommonUtils.init(appContext);
            AppUtils.init(appContext);
            ContextUtils.init(appContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 初始化时用一个公共地址
     */
    public static void initWithCommonUrl(Context context, String commonUrl) {
        // initialize runs first so the prefs manager has its context before the write.
        initialize(context);
        SharedPrefsManager.getInstance().putString("common_url", commonUrl);
    }


}
