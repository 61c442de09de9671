/*
 * Collects SDK settings: four product credentials checked at construction, plus audio, auth,
 * upload, logging and echo options with defaults, some seeded from GlobalConfig. Most options are
 * only read through getters; setters exist just for the auth timeout, auth retries, recorder type,
 * echo config and logging. The audio record provider and device id are static, so every instance
 * shares them. clone returns a copy that shares the extraParameter map with the original.
 */
package com.quavador;

import android.media.AudioRecord;
import android.text.TextUtils;

import com.quavador.lite.GlobalConfig;

import java.util.HashMap;
import java.util.Map;

public class DUILiteConfig implements Cloneable {

    /**
     * Copied from GlobalConfig.timeoutMs when the instance is built, so a later change to
     * GlobalConfig leaves existing configs unchanged.
     */
    private int authTimeout = GlobalConfig.timeoutMs;

    private boolean updateTrailProfileToOnlineProfile = true;

    private String deviceProfileDirPath = null;

    private int cacheUploadMaxNumber = GlobalConfig.queueSize;

    /**
     * Seeded from GlobalConfig.retryCount, so changing that value also changes this default.
     */
    private int threadAffinity = GlobalConfig.retryCount;

    private int uploadAudioLevel = 0;
    private String uploadAudioPath = null;
    /**
     * Five minutes in milliseconds: 5 * 60 * 1000 = 300000.
     */
    private int uploadAudioDelayTime = 5 * 60 * 1000;
    private String uploadUrl = "https://log.voicecorp.example";
    private String authServer = "https://auth.voicecorp.example";
    private int intervalTime = 100;
    private int audioSourceType = 0;
    private int audioRecorderType = 0;
    private boolean maxVolumeMode = false;
    /**
     * Each instance gets its own map, but clone hands the same map to the copy.
     */
    private Map<String, String> extraParameter = new HashMap<String, String>();
    private String apiKey;

    private String productKey;
    private String productId;
    private String productSecret;
    private boolean monitorUploadEnable = true;
    private boolean logEnable = false;
    private String logFilePath = null;
    /**
     * Static, so one provider serves all instances; this class declares no setter for it.
     */
    private static AudioRecordProvider audioRecordProvider;
    /**
     * Starts at 0 until setAuthRetryTimesForNetworkErr changes it.
     */
    private int authRetryTimesForNetworkErr = 0;
    /**
     * Stays null until setEchoConfig is called.
     */
    private EchoConfig echoConfig;
    private int maxMessageQueueSize = 0;

    /**
     * Public and static: an assignment from anywhere applies to every config, and getDeviceId
     * reads this shared value.
     */
    public static String deviceId;

    /**
     * Fields are assigned before the check, and TextUtils.isEmpty treats null and "" alike; for
     * example, a null productSecret makes the constructor throw IllegalArgumentException, so no
     * instance is returned.
     */
    public DUILiteConfig(String apiKey, String productId, String productKey, String productSecret) {
        this.productId = productId;
        this.productKey = productKey;
        this.productSecret = productSecret;
        this.apiKey=apiKey;
        if (TextUtils.isEmpty(apiKey)||TextUtils.isEmpty(this.productId) || TextUtils.isEmpty(this.productKey)
                || TextUtils.isEmpty(this.productSecret)) {
            throw new IllegalArgumentException("ProductInfo set invalid, at least one in productId|productKey|productSecret|apiKey is empty");
        }
    }

    public static AudioRecordProvider getAudioRecordProvider() {
        return audioRecordProvider;
    }

    public String getApiKey() {
        return apiKey;
    }

    public int getAudioRecorderType() {
        return audioRecorderType;
    }

    public int getAudioSourceType() {
        return audioSourceType;
    }

    public int getAuthRetryTimesForNetworkErr() {
        return authRetryTimesForNetworkErr;
    }

    public int getAuthTimeout() {
        return authTimeout;
    }

    public String getAuthServer() {
        return authServer;
    }

    public String getDeviceProfileDirPath() {
        return deviceProfileDirPath;
    }

    public EchoConfig getEchoConfig() {
        return echoConfig;
    }

    public Map<String, String> getExtraParameter() {
        return extraParameter;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public String getLogFilePath() {
        return logFilePath;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductKey() {
        return productKey;
    }

    public String getProductSecret() {
        return productSecret;
    }

    public int getThreadAffinity() {
        return threadAffinity;
    }

    public String getUploadAudioPath() {
        return uploadAudioPath;
    }

    /**
     * Repeats the constructor's check; the four credentials have no setters here, so it holds for
     * every instance the constructor returned.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(apiKey)&&!TextUtils.isEmpty(productId) && !TextUtils.isEmpty(productKey)
                && !TextUtils.isEmpty(productSecret);
    }

    public boolean isLogEnable() {
        return logEnable;
    }

    public boolean isUpdateTrailProfileToOnlineProfile() {
        return updateTrailProfileToOnlineProfile;
    }

    public boolean isMonitorUploadEnable() {
        return monitorUploadEnable;
    }

    /**
     * Same as enableLogToFile(null): logging is turned on and any earlier log file path is cleared
     * to null.
     */
    public void enableLog() {
        enableLogToFile(null);
    }

    /**
     * A later call replaces the path; passing null still turns logging on.
     */
    public void enableLogToFile(String path) {
        logEnable = true;
        logFilePath = path;
    }

    public void setAuthRetryTimesForNetworkErr(int authRetryTimesForNetworkErr) {
        this.authRetryTimesForNetworkErr = authRetryTimesForNetworkErr;
    }

    public void setAudioRecorderType(int audioRecorderType) {
        this.audioRecorderType = audioRecorderType;
    }

    public void setAuthTimeout(int authTimeout) {
        this.authTimeout = authTimeout;
    }

    public void setEchoConfig(EchoConfig echoConfig) {
        this.echoConfig = echoConfig;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone already copies every field shallowly, so the map is shared either way; an
        // entry put into extraParameter through one copy shows up in the other.
        DUILiteConfig clone = (DUILiteConfig) super.clone();
        clone.extraParameter = extraParameter;
        return clone;
    }

    @Override
    public String toString() {
        // Lists every instance field, including all four credentials as plain text; the static
        // provider and deviceId are left out.
        return "DUILiteConfig{" + "authTimeout=" + authTimeout + ", updateTrailProfileToOnlineProfile=" + updateTrailProfileToOnlineProfile + ", deviceProfileDirPath='" + deviceProfileDirPath + '\'' + ", cacheUploadMaxNumber=" + cacheUploadMaxNumber + ", threadAffinity=" + threadAffinity + ", uploadAudioLevel=" + uploadAudioLevel + ", uploadAudioPath='" + uploadAudioPath + '\'' + ", uploadAudioDelayTime=" + uploadAudioDelayTime + ", uploadUrl='" + uploadUrl + '\'' + ", authServer='" + authServer + '\'' + ", intervalTime=" + intervalTime + ", audioSourceType=" + audioSourceType + ", audioRecorderType=" + audioRecorderType + ", maxVolumeMode=" + maxVolumeMode + ", extraParameter=" + extraParameter + ", apiKey='" + apiKey + '\'' + ", productId='" + productId + '\'' + ", productKey='" + productKey + '\'' + ", productSecret='" + productSecret + '\'' + ", monitorUploadEnable=" + monitorUploadEnable + ", logEnable=" + logEnable + ", logFilePath='" + logFilePath + '\'' + ", authRetryTimesForNetworkErr=" + authRetryTimesForNetworkErr + ", echoConfig=" + echoConfig + ", maxMessageQueueSize=" + maxMessageQueueSize +'}';
    }

    /**
     * AudioRecord 提供者接口
     */
    public interface AudioRecordProvider {
        /**
         * Single method returning an AudioRecord; an implementation can be held in the static
         * audioRecordProvider field.
         */
        AudioRecord getAudioRecord();
    }

    /**
     * 获取设置的设备 Id
     */
    public String getDeviceId() {
        // An instance method over the static deviceId, so every config returns the same value,
        // null until something assigns it.
        return deviceId;
    }

    public boolean isMaxVolumeMode() {
        return maxVolumeMode;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    /**
     * Stays at its default of 0, since this class declares no setter for it.
     */
    public int getMaxMessageQueueSize() {
        return maxMessageQueueSize;
    }
}
