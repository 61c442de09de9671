/*
 * Assembles one JSON log record: a root object with a nested "message" object, seeded at
 * construction with empty-string root defaults. Public setters and putMessageField add caller data
 * to the message, and put adds root fields. applyConfig stamps the ConstantValue settings, network
 * details and extra map entries over the defaults, then toJsonString serialises root. The two
 * insertion helpers apply different null rules, so a null value is absent from the message but
 * present as "" at root level.
 */
package com.quavador.gourd;

import android.text.TextUtils;

import com.quavador.gourd.util.NetworkUtils;

import app.util.SdkVersion;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * LogRecordBuilder
 *
 */
public class LogRecordBuilder {
    // Root报文必须参数
    private final static String[] requiredKeys = {
    };
    // message 必须参数
    private final static String[] requiredMessageKeys = {
    };

    /**
     * root holds message by reference, so fields added to message after construction still appear
     * in root's output.
     */
    private JSONObject root;
    private JSONObject message;

    private LogRecordBuilder() {
        try {
            root = new JSONObject();
            message = new JSONObject();
            root.put("message", message);
            // Runs after message is attached, so the output always has the message key plus the
            // ten defaulted root keys.
            initDefaults();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static LogRecordBuilder create() {
        return new LogRecordBuilder();
    }

    private void putIntoMessage(String key, Object value) {
        try {
            // Null and any value whose toString is empty are skipped, so unset message fields are
            // absent rather than blank. An empty JSONObject prints as "{}" and is still stored.
            if (value != null && !TextUtils.isEmpty(value.toString())) {
                message.put(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void putRoot(String key, Object value) {
        try {
            // Null is written as "" but an empty string is skipped, so put(k, null) then put(k,
            // "") leaves "". An empty string can never clear a non-empty value set earlier.
            if (value != null) {
                if (!TextUtils.isEmpty(value.toString())) {
                    root.put(key, value);
                }
            } else {
                root.put(key, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes at root level, not into message; putMessageField targets the nested object.
     */
    public LogRecordBuilder put(String key, Object value) {
        putRoot(key, value);
        return this;
    }

    public LogRecordBuilder setAppKey(String value) {
        putRoot("appKey", value);
        return this;
    }

    public void applyConfig(ConstantValue config) {
        // The division happens in long before the cast, so the stamp is whole seconds: 12345 ms
        // gives 12.0, not 12.345. The value goes to both root and message.
        setTimestamp((double) (System.currentTimeMillis() / 1000));
        setLogId(config.getLogId());
        setPlatform(config.getPlatform());
        setPlatType(config.getPlatform());
        setProject(config.getProject());
        setProductId(config.getProductId());
        setDeviceId(config.getDeviceId());
        setProductVersion(config.getProductVersion());
        setDuicoreVersion(config.getDuicoreVersion());
        setVersion(config.getVersion());
        setUserId(config.getUserId());
        setSdkVersion(config.getSdkVersion());
        setProtVersion(config.getProtVersion());
        setCallerType(config.getCallerType());
        setCallerVersion(config.getCallerVersion());
        // fill network info
        fillNetworkInfo();
        setPlatVersion("" + SdkVersion.getSdkVersion());
        Map<String, Object> cusMap = config.getMsgMap();
        // Runs last, so a map key matching a built-in field, such as "logId", replaces the value
        // set above.
        for (Map.Entry<String, Object> entry : cusMap.entrySet()) {
            putRoot(entry.getKey(), entry.getValue());
        }
    }

    private LogRecordBuilder setCallerType(String callerType) {
        putRoot("callerType", callerType);
        return this;
    }

    private LogRecordBuilder setCallerVersion(String callerVersion) {
        putRoot("callerVersion", callerVersion);
        return this;
    }

    private LogRecordBuilder setClientIp(String clientIp) {
        putRoot("clientIP", clientIp);
        return this;
    }

    private LogRecordBuilder setDeviceId(String deviceId) {
        putIntoMessage("deviceId", deviceId);
        putRoot("deviceId", deviceId);
        return this;
    }

    private LogRecordBuilder setDuicoreVersion(String version) {
        putIntoMessage("duicoreVersion", version);
        return this;
    }

    private LogRecordBuilder setLogId(int logId) {
        putRoot("logId", logId);
        return this;
    }

    private LogRecordBuilder setMno(String mno) {
        putRoot("mno", mno);
        return this;
    }

    private LogRecordBuilder setNetType(String netType) {
        putRoot("netType", netType);
        return this;
    }

    private void fillNetworkInfo() {
        String type = NetworkUtils.getNetworkType();
        String typeStr = "";
        // Maps the four known NetworkUtils labels. Any other value leaves typeStr empty, so
        // netType and mno keep their "" defaults.
        switch (type) {
            case "NETWORK_2G":
                typeStr = "2g";
                break;
            case "NETWORK_3G":
                typeStr = "3g";
                break;
            case "NETWORK_4G":
                typeStr = "4g";
                break;
            case "NETWORK_WIFI":
                typeStr = "wifi";
                break;
        }
        if (!TextUtils.isEmpty(typeStr)) {
            setNetType(typeStr);
            // The operator name is recorded only for the mobile types, not for wifi.
            if (!typeStr.equals("wifi")) {
                setMno(NetworkUtils.getNetworkOperatorName());
            }
        }
        // The client IP is set whatever the network type.
        setClientIp(NetworkUtils.getIpAddress(true));
    }

    private LogRecordBuilder setPlatType(String value) {
        putRoot("platType", value);
        return this;
    }

    private LogRecordBuilder setProject(String value) {
        putIntoMessage("project", value);
        return this;
    }

    private LogRecordBuilder setPlatform(String platform) {
        putIntoMessage("platform", platform);
        return this;
    }

    private LogRecordBuilder setPlatVersion(String platformVersion) {
        putRoot("platVersion", platformVersion);
        return this;
    }

    private LogRecordBuilder setProductId(String productId) {
        putIntoMessage("productId", productId);
        putRoot("productId", productId);
        return this;
    }

    private LogRecordBuilder setProductVersion(String productVersion) {
        putIntoMessage("productVersion", productVersion);
        putRoot("productVersion", productVersion);
        return this;
    }

    private LogRecordBuilder setProtVersion(String protVersion) {
        putRoot("protVersion", protVersion);
        return this;
    }

    private LogRecordBuilder setSdkVersion(String sdkVersion) {
        putRoot("SDKVersion", sdkVersion);
        return this;
    }

    private LogRecordBuilder setTimestamp(double timestamp) {
        putRoot("timestamp", timestamp);
        putIntoMessage("timestamp", timestamp);
        return this;
    }

    private LogRecordBuilder setUserId(String userId) {
        putIntoMessage("userId", userId);
        putRoot("userId", userId);
        return this;
    }

    private LogRecordBuilder setVersion(String version) {
        putIntoMessage("version", version);
        return this;
    }

    public LogRecordBuilder setInput(JSONObject input) {
        putIntoMessage("input", input);
        return this;
    }

    public LogRecordBuilder setLevel(String level) {
        putIntoMessage("level", level);
        return this;
    }


    public LogRecordBuilder setModule(String module) {
        putIntoMessage("module", module);
        return this;
    }

    /**
     * Message-level counterpart of put, but a null value is skipped instead of becoming "".
     */
    public LogRecordBuilder putMessageField(String key, Object value) {
        putIntoMessage(key, value);
        return this;
    }

    public LogRecordBuilder setOutput(JSONObject output) {
        putIntoMessage("output", output);
        return this;
    }

    public LogRecordBuilder setRecordId(String recordId) {
        putIntoMessage("recordId", recordId);
        return this;
    }

    public LogRecordBuilder setTag(String tag) {
        putIntoMessage("tag", tag);
        return this;
    }


    /**
     * Each setter gets null, so the root-level keys become "". The message copies that
     * setDeviceId, setUserId, setProductId and setProductVersion would add are skipped.
     */
    private void initDefaults() {
        setDeviceId(null);
        setUserId(null);
        setCallerType(null);
        setCallerVersion(null);
        setAppKey(null);
        setProductId(null);
        setProductVersion(null);
        setNetType(null);
        setMno(null);
        setClientIp(null);
    }

    public String toJsonString() {
        return root.toString();
    }

    /**
     * 验证当前log的正确性
     */
    public LogRecordBuilder validate() {
        // For each listed key, a missing key makes get throw JSONException, which is rethrown as a
        // RuntimeException with its message. A present but empty value throws "No value for" plus
        // the key. Since the defaults are "", a listed key that was never set fails here.
        try {
            for (String key : requiredKeys) {
                if (TextUtils.isEmpty(root.get(key).toString())) {
                    throw new RuntimeException("No value for " + key);
                }
            }
            for (String messageKey : requiredMessageKeys) {
                if (TextUtils.isEmpty(message.get(messageKey).toString())) {
                    throw new RuntimeException("No value for " + messageKey);
                }
            }
        } catch (JSONException e) {
            throw new RuntimeException(e.getMessage());
        }
        return this;

    }


}
