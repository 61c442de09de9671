// Stand-in for com.quavador.auth.AuthInfo (not served): only the members this app calls.
package com.quavador.auth;

/**
 * What a successful authorisation grants: the product and the device it was granted to.
 */
public final class AuthInfo {

    private final String productId;
    private final String deviceId;

    public AuthInfo(String productId, String deviceId) {
        this.productId = productId;
        this.deviceId = deviceId;
    }

    public String getProductId() {
        return productId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
