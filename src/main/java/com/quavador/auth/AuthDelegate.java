/*
 * Forwards authorization, release and status queries to an AuthCore that it creates in its
 * constructor.
 */
package com.quavador.auth;

import android.content.Context;

import com.quavador.config.InitConfig;

public final class AuthDelegate {

    /**
     * One core per delegate, never reassigned in this class.
     */
    private AuthCore core;

    public AuthDelegate() {
        this.core = new AuthCore();
    }

    public final void release() {
        core.release();
    }

    public final void auth(Context context, InitConfig config, AuthCallback callback) {
        core.auth(context, config, callback);
    }

    public final boolean isAuthorized() {
        return core.isAuthorized();
    }

    public final AuthInfo getAuthInfo() {
        return core.getAuthInfo();
    }



}
