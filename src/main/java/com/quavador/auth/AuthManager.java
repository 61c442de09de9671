/*
 * Process-wide entry point for SDK authorization. init stores the caller's listener and starts
 * authorization through an AuthDelegate. The result comes back through an adapter, which relays it
 * to that listener. Auth info and authorization state are read from the same delegate.
 */
package com.quavador.auth;

import android.content.Context;

import com.quavador.DUILiteSDK;
import com.quavador.config.InitConfig;
import com.quavador.common.AuthResult;

public class AuthManager {

    private AuthDelegate delegate;
    private ListenerAdapter callback;
    private static volatile AuthManager instance;
    /**
     * Replaced on each init call, so the adapter notifies whichever listener is current when the
     * result arrives; if it is null, the result is dropped.
     */
    private DUILiteSDK.InitListener listener;

    public static AuthManager getInstance() {
        if (instance == null) {
            synchronized (AuthManager.class) {
                if (instance == null) {
                    instance = new AuthManager();
                }
            }
        }
        return instance;
    }

    private AuthManager() {
        delegate = new AuthDelegate();
        callback = new ListenerAdapter();
    }

    final class ListenerAdapter implements AuthCallback {

        @Override
        public final void onSuccess() {
            if(listener != null){
                listener.success();
            }
        }

        @Override
        public final void onError(AuthResult.AuthError authError) {
            if(listener != null){
                // Unpacks the error into a code and a message for the listener.
                listener.error(authError.getErrorCode(),authError.getErrorMessage());
            }

        }
    }

    public final void init(Context context, InitConfig config, DUILiteSDK.InitListener listener) {
        this.listener = listener;
        delegate.auth(context, config, callback);
    }

    public final void release() {
        delegate.release();
    }

    public final AuthInfo getAuthInfo() {
        AuthInfo info = delegate.getAuthInfo();
        // Null info is turned into an unchecked exception instead of being returned to the caller.
        if(info == null){
            throw new RuntimeException("SDK Should Auth First !!!");
        }else{
            return info;
        }
    }

    public final boolean isAuthorized() {
        return delegate.isAuthorized();
    }

}
