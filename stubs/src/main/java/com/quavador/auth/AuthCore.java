// Stand-in for com.quavador.auth.AuthCore (not served): only the members this app calls.
package com.quavador.auth;

import android.content.Context;

import com.quavador.DUILiteConfig;
import com.quavador.common.AuthResult;
import com.quavador.common.DuiLogger;
import com.quavador.config.InitConfig;
import com.quavador.http.HttpCallback;
import com.quavador.http.HttpResponse;
import com.quavador.http.OkHttpRequester;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's licence check: asks the auth server named by DUILiteConfig to grant the product's
 * credentials to this device. Only a 2xx answer carrying the granted product authorises.
 */
public final class AuthCore {

    private static final String TAG = "AuthCore";

    private volatile AuthInfo authInfo;

    public void auth(Context context, InitConfig initConfig, final AuthCallback callback) {
        DUILiteConfig config = initConfig.getConfig();
        JSONObject body = new JSONObject();
        try {
            body.put("apiKey", config.getApiKey());
            body.put("productId", config.getProductId());
            body.put("productKey", config.getProductKey());
            body.put("productSecret", config.getProductSecret());
            body.put("deviceId", config.getDeviceId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DuiLogger.debug(TAG, "auth " + config.getAuthServer());
        OkHttpRequester.getInstance().postJson(config.getAuthServer(), body.toString(), new HttpCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                String reply = response.getBodyString();
                if (!response.isSuccessful()) {
                    callback.onError(new AuthResult.AuthError(String.valueOf(response.getStatusCode()), reply));
                    return;
                }
                try {
                    JSONObject granted = new JSONObject(reply);
                    authInfo = new AuthInfo(granted.getString("productId"), granted.optString("deviceId", null));
                } catch (JSONException | NullPointerException e) {
                    callback.onError(new AuthResult.AuthError("invalid_reply", String.valueOf(reply)));
                    return;
                }
                callback.onSuccess();
            }

            @Override
            public void onFailure(IOException e) {
                callback.onError(new AuthResult.AuthError("network", String.valueOf(e)));
            }
        });
    }

    public boolean isAuthorized() {
        return authInfo != null;
    }

    public AuthInfo getAuthInfo() {
        return authInfo;
    }

    public void release() {
        authInfo = null;
    }
}
