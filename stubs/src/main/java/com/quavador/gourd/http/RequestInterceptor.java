// Stand-in for com.quavador.gourd.http.RequestInterceptor (not served): only the members this app calls.
package com.quavador.gourd.http;

import com.quavador.gourd.DataPacket;
import com.quavador.lite.GlobalConfig;

/**
 * Builds the upload URLs: the config query under GlobalConfig.logServerUrl, the others under the
 * given base URL.
 */
public class RequestInterceptor {

    public RequestInterceptor(String appKey, String appSecret) {
    }

    public static String resolveInitUrl(DataPacket packet) {
        return GlobalConfig.logServerUrl + "/init";
    }

    public String resolveInfoUrl(String base) {
        return base + "/info";
    }

    public String resolveDataUrl(String base) {
        return base + "/data";
    }

    public String resolveSeedUrl(String base) {
        return base + "/seed";
    }
}
