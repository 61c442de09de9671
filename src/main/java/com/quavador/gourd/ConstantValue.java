/*
 * Holds the settings one Gourd instance uploads with: identity strings, versions, a cache limit,
 * upload flags and a map of extra fields. ConfigBuilder fills it through the setters, and
 * LogRecordBuilder.applyConfig reads the getters to stamp each record. Any field here without a
 * setter therefore keeps its initial value for every record. Being package-private, it is
 * reachable only from this package.
 */
package com.quavador.gourd;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

class ConstantValue {


    private String baseUrl;
    private String productId;
    private int logId;
    private String dbName;
    private String deviceId;
    /**
     * productVersion, duicoreVersion and userId have no setter, so they stay null.
     * LogRecordBuilder then leaves them out of the message object and writes an empty string for
     * the root-level productVersion and userId.
     */
    private String productVersion;
    private String duicoreVersion;
    private String version;
    private String userId;
    private String project;
    private String callerType;
    private String callerVersion;
    /**
     * These are fixed values with no setters. applyConfig copies platform into both message
     * "platform" and root "platType", and the two versions into root "SDKVersion" and
     * "protVersion".
     */
    private String platform = "android";
    private String sdkVersion = "1.7";
    private String protVersion = "1.0";
    /**
     * Integer.MAX_VALUE means no smaller limit applies until setMaxCacheNums is called.
     */
    private int maxCacheNums = Integer.MAX_VALUE;
    private boolean immediately = false;
    private boolean autoDeleFile = true;
    /**
     * getMsgMap returns this live map, which is the only shown way to add entries. applyConfig
     * copies every entry onto the record root after the built-in fields, so a key like "logId"
     * replaces the built-in value. A null value becomes "" and an empty-string value is skipped.
     */
    private Map<String, Object> msgMap = new HashMap<>();
    private boolean deleFileWhenNetError = false;
    /**
     * No setter fills the upload credentials; the timeouts are in milliseconds.
     */
    private String appKey;
    private String appSecret;
    private int connectTimeout = 10000;
    private int readTimeout = 10000;

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }


    public Map<String, Object> getMsgMap() {
        return msgMap;
    }

    public String getBaseUrl() {
        return baseUrl;
    }


    public String getCallerType() {
        return callerType;
    }

    public String getCallerVersion() {
        return callerVersion;
    }

    public String getDbName() {
        // The result always starts with the log id and an underscore: logId 7 with dbName "main"
        // gives "7_main", and with null or "" gives "7_".
        return logId + "_" + (TextUtils.isEmpty(dbName) ? "" : dbName);
    }

    public String getDuicoreVersion() {
        return duicoreVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getLogId() {
        return logId;
    }

    public int getMaxCacheNums() {
        return maxCacheNums;
    }

    public String getPlatform() {
        return platform;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductVersion() {
        return productVersion;
    }

    public String getProtVersion() {
        return protVersion;
    }

    public String getProject() {
        return project;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isAutoDeleFile() {
        return autoDeleFile;
    }

    public String getVersion() {
        return version;
    }

    public boolean isDeleFileWhenNetError() {
        return deleFileWhenNetError;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public boolean isImmediately() {
        return immediately;
    }

    public void setCallerType(String callerType) {
        this.callerType = callerType;
    }

    public void setCallerVersion(String callerVersion) {
        this.callerVersion = callerVersion;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeleFileWhenNetError(boolean deleFileWhenNetError) {
        this.deleFileWhenNetError = deleFileWhenNetError;
    }

    public void setImmediately(boolean immediately) {
        this.immediately = immediately;
    }

    public void setMaxCacheNums(int maxCacheNums) {
        this.maxCacheNums = maxCacheNums;
    }

    public void setLogId(int logId) {
        this.logId = logId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setVersion(String version) {
        this.version = version;
    }


    @Override
    public String toString() {
        // Leaves out appKey, appSecret and both timeouts; Gourd's constructor logs this string.
        return "ConstantValue{" +
                "baseUrl='" + baseUrl + '\'' +
                ", productId='" + productId + '\'' +
                ", logId=" + logId +
                ", dbName='" + dbName + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", productVersion='" + productVersion + '\'' +
                ", duicoreVersion='" + duicoreVersion + '\'' +
                ", version='" + version + '\'' +
                ", userId='" + userId + '\'' +
                ", project='" + project + '\'' +
                ", callerType='" + callerType + '\'' +
                ", callerVersion='" + callerVersion + '\'' +
                ", platform='" + platform + '\'' +
                ", sdkVersion='" + sdkVersion + '\'' +
                ", protVersion='" + protVersion + '\'' +
                ", maxCacheNums=" + maxCacheNums +
                ", immediately=" + immediately +
                ", autoDeleFile=" + autoDeleFile +
                ", msgMap=" + msgMap +
                ", deleFileWhenNetError=" + deleFileWhenNetError +
                '}';
    }
}
