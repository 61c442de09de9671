// Stand-in for com.quavador.config.InitConfig (not served): only the members this app calls.
package com.quavador.config;

import com.quavador.DUILiteConfig;

/**
 * The settings DUILiteSDK.init hands to the licence check.
 */
public final class InitConfig {

    private final DUILiteConfig config;

    public InitConfig(DUILiteConfig config) {
        this.config = config;
    }

    public DUILiteConfig getConfig() {
        return config;
    }
}
