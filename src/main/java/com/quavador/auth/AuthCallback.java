/*
 * Reports the outcome of one authorization attempt: success, or an error.
 */
package com.quavador.auth;

import com.quavador.common.AuthResult;

public interface AuthCallback {
    void onSuccess();
    void onError(AuthResult.AuthError authError);
}
