/*
 * Callback pair reporting an initialization status code or an AIError failure.
 */
package com.quavador.lite;

import com.quavador.AIError;

public interface InitListener {

    void onInit(int status);

    void onError(AIError error);
}
