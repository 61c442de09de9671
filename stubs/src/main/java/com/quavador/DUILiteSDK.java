// Stand-in for com.quavador.DUILiteSDK (not served): only the members this app calls.
package com.quavador;

import android.content.Context;
import android.util.Log;

import com.quavador.auth.AuthManager;
import com.quavador.common.DuiLogger;
import com.quavador.config.InitConfig;
import com.quavador.lite.GlobalConfig;

/**
 * Entry of the speech SDK: init sets the SDK up and runs the licence check (AuthManager), whose
 * outcome reaches the InitListener.
 */
public final class DUILiteSDK {

    public interface InitListener {
        void success();

        void error(String errorCode, String errorMessage);
    }

    public static String getCoreVersion() {
        return "2.9.3";
    }

    public static boolean isAuthorized(Context context) {
        return AuthManager.getInstance().isAuthorized();
    }

    public static void init(Context context, DUILiteConfig config, InitListener listener) {
        GlobalConfig.init(context);
        if (config.isLogEnable()) {
            DuiLogger.setLevel(Log.DEBUG, config.getLogFilePath());
        }
        AuthManager.getInstance().init(context, new InitConfig(config), listener);
    }
}
