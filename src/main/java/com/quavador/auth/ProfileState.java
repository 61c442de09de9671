/*
 * Holds the state of one resource reported at SDK initialization: whether it is usable, how it was
 * authorized, any authorization error, and a call limit. Setters return this so they can be
 * chained, for example new ProfileState().setValid().setTimesLimit(100).
 */
package com.quavador.auth;

import com.quavador.common.AuthResult;

/**
 * SDK初始化时 返回的资源状态
 */
public class ProfileState {
    /**
     * 资源状态 true 可用  false 不可用
     */
    private boolean valid = false;

    /**
     * 授权类型 在线授权 离线授权 试用类型
     */
    private AUTH_TYPE authType = AUTH_TYPE.ONLINE;

    /**
     * 资源授权错误信息
     */
    private AuthResult.AuthError authErrMsg;

    /**
     * 当前资源的调用限制次数
     */
    private int timesLimit = -1;

    /**
     * Can only set valid to true; no method in this class clears it once it is set.
     */
    public final ProfileState setValid() {
        this.valid = true;
        return this;
    }

    public final ProfileState setTimesLimit(int timesLimit) {
        this.timesLimit = timesLimit;
        return this;
    }

    public final ProfileState setAuthType(AUTH_TYPE authType) {
        this.authType = authType;
        return this;
    }

    public final ProfileState setAuthErrMsg(AuthResult.AuthError authErrMsg) {
        this.authErrMsg = authErrMsg;
        return this;
    }

    public AUTH_TYPE getAuthType() {
        return authType;
    }

    public AuthResult.AuthError getAuthErrMsg() {
        return authErrMsg;
    }

    /**
     * Returns -1 unless setTimesLimit has been called.
     */
    public int getTimesLimit() {
        return timesLimit;
    }

    public boolean isValid() {
        return valid;
    }

    @Override
    public String toString() {
        return "ProfileState{" +
                "valid=" + valid +
                ", authErrMsg=" + authErrMsg +
                ", authType=" + authType +
                ", timesLimit=" + timesLimit +
                '}';
    }

    /**
     * A new ProfileState starts with ONLINE.
     */
    public enum AUTH_TYPE {
        OFFLINE, TRIAL, ONLINE
    }
}
