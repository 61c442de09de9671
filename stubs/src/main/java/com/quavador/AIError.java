// Stand-in for com.quavador.AIError (not served): only the members this app calls.
package com.quavador;

/**
 * An error of the speech SDK: a numeric id and a message.
 */
public class AIError {

    private final int errId;
    private final String error;

    public AIError(int errId, String error) {
        this.errId = errId;
        this.error = error;
    }

    @Override
    public String toString() {
        return "AIError{errId=" + errId + ", error='" + error + "'}";
    }
}
