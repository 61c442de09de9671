// Stand-in for com.quavador.kernel.KernelListener (not served): only the members this app calls.
package com.quavador.kernel;

import com.quavador.AIError;
import com.quavador.AIResult;

public interface KernelListener {
    void onInit(int status);

    void onResult(AIResult result);

    void onError(AIError error);
}
