// Stand-in for com.quavador.common.AuthResult (not served): only the members this app calls.
package com.quavador.common;

public final class AuthResult {

    /**
     * Why an authorisation failed: a code and a message.
     */
    public static final class AuthError {
        private final String errorCode;
        private final String errorMessage;

        public AuthError(String errorCode, String errorMessage) {
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        @Override
        public String toString() {
            return "AuthError{errorCode='" + errorCode + "', errorMessage='" + errorMessage + "'}";
        }
    }
}
