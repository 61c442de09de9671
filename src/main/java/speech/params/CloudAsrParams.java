/*
 * Builds the cloud speech-recognition request body. toJson assembles a context object and a
 * request object, and the request nests audio, asr and asrPlus sections built from this class's
 * own fields. Because it replaces BaseParams.toJson completely, the base audio config,
 * includeAudio flag and recordId never appear in its output. The productId, userId, deviceName and
 * requestId declared here hide the private BaseParams fields of the same names, and the values
 * sent are these copies. Each builder catches JSONException, prints it and returns whatever was
 * put before the failure.
 */
package speech.params;

import android.text.TextUtils;

import java.lang.reflect.Array;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CloudAsrParams extends BaseParams {
    private String productId;
    private String appId;

    private String userId;
    private String clientId;
    private String deviceName;
    private String deviceId;
    private String sdkName;
    private String requestId;
    private String organization;
    private List<String> users;
    private String serverName;

    private String sessionId;
    private String token;
    private boolean enableAudioSave;

    /**
     * 音频相关配置
     */
    private int audioType;
    private int sampleRate;
    private int channel;
    private int sampleBytes;

    /**
     * 识别相关
     */
    private String res;
    private boolean enableRealTimeFeedback;
    private boolean wakeupWord;
    private JSONArray customWakeupWord;
    private boolean enableVad;
    private boolean enableNumberConvert;
    private boolean enablePunctuation;
    private boolean enableSnTime;
    private boolean enableLanguageClassifier;
    private boolean enableTone;
    private boolean enableConfidence;
    private boolean enableAudioDetection;
    private boolean envVad;
    /**
     * 自定义唤醒评分
     */
    private int selfCustomWakeupScore;
    /**
     * 语言类型
     */
    private String language;
    private String lmId;
    /**
     * n_best
     */
    private int nbest;
    /**
     * Extra asr keys that buildAsr merges in last; a value may be a scalar, an Iterable or an
     * array.
     */
    private Map<String, Object> customParams;
    private boolean enableSsml;
    private boolean enableAudioCheck;
    private boolean useCustomWakeup;

    /**
     * JSONObject.put with a null value drops the key, so an unset field such as deviceId simply
     * leaves that key out of context.
     */
    private Object buildContext() {
        JSONObject context = new JSONObject();
        try {
            context.put("productId", productId);
            context.put("userId", userId);
            context.put("deviceName", deviceName);
            context.put("deviceId", deviceId);
            context.put("sdkName", sdkName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return context;
    }

    /**
     * requestId is this class's field, set by setRequestId; if it is null, the key is omitted from
     * request.
     */
    private JSONObject buildRequest() {
        JSONObject request = new JSONObject();
        try {
            request.put("requestId", requestId);
            request.put("audio", buildAudio());
            request.put("asr", buildAsr());
            request.put("asrPlus", buildServer());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    /**
     * asrPlus always carries an env object holding envVad as enableVAD, and serverName and
     * organization when they are non-null; the users array is added only when the list has at
     * least one entry.
     */
    private JSONObject buildServer() {
        JSONObject asrPlus = new JSONObject();
        try {
            asrPlus.put("serverName", serverName);
            asrPlus.put("organization", organization);
            boolean useUser = users != null && !users.isEmpty();
            if (useUser) {
                JSONArray usersParam = new JSONArray();
                for (String user : users) {
                    usersParam.put(user);
                }
                asrPlus.put("users", usersParam);
            }
            // True only when serverName is non-empty and the list has at least one user. For
            // example, a serverName with an empty users list gives false and no users key.
            asrPlus.put("enableAsrPlus", !TextUtils.isEmpty(serverName) && useUser);
            JSONObject env = new JSONObject(); // asrPlus中加入env来配置vad
            env.put("enableVAD", envVad);
            asrPlus.put("env", env);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return asrPlus;
    }

    /**
     * Writes the fixed recognition switches first, then the optional keys, then customParams.
     * Because customParams come last, a custom entry with a built-in name such as enableVAD
     * overwrites the built-in value.
     */
    private Object buildAsr() {
        JSONObject asr = new JSONObject();
        try {
            // Wakeup words are sent only when a custom word array exists and useCustomWakeup is
            // false; wakeupWord is never sent without customWakeupWord.
            if (customWakeupWord != null && !useCustomWakeup) {
                asr.put("wakeupWord", wakeupWord);
                asr.put("customWakeupWord", customWakeupWord);
            }
            asr.put("enableRealTimeFeedback", enableRealTimeFeedback);
            asr.put("enableVAD", enableVad);
            asr.put("enablePunctuation", enablePunctuation);
            asr.put("enableNumberConvert", enableNumberConvert);
            asr.put("enableTone", enableTone);
            asr.put("enableLanguageClassifier", enableLanguageClassifier);
            asr.put("enableSNTime", enableSnTime);
            asr.put("enableConfidence", enableConfidence);
            asr.put("selfCustomWakeupScore", selfCustomWakeupScore);
            asr.put("enableAudioDetection", enableAudioDetection);
            asr.put("language", language);
            asr.put("res", res);

            // lmId is left out when it is null or empty.
            if (!TextUtils.isEmpty(lmId)) {
                asr.put("lmId", lmId);
            }

            // nbest 大于0时才配置
            if (nbest > 0) {
                asr.put("nbest", nbest);
            }

            // 自定义参数
            if (customParams != null && !customParams.isEmpty()) {
                // Entries with a null value are skipped, so they neither write a key nor clear an
                // earlier one.
                for (String entry : customParams.keySet()) {
                    Object value = customParams.get(entry);
                    if (value != null) {
                        JSONArray array;
                        // Any Iterable, such as a List or Set, is copied element by element into a
                        // JSONArray; Arrays.asList("a", "b") becomes ["a","b"].
                        if (value instanceof Iterable) {
                            array = new JSONArray();
                            for (Object obj : (Iterable) value) {
                                array.put(obj);
                            }
                        } else if (value.getClass().isArray()) {
                            array = new JSONArray();
                            int len = Array.getLength(value);
                            for (int index = 0; index < len; index++) {
                                array.put(Array.get(value, index));
                            }
                        } else {
                            // Other values go in unchanged, and continue skips the array put
                            // below.
                            asr.put(entry, value);
                            continue;
                        }
                        asr.put(entry, array);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return asr;
    }

    /**
     * Maps audioType codes as follows: 1 is ogg_opus, 2 wav, 3 mp3, 4 opus, and 0 or any other
     * value falls back to ogg. sampleRate, channel and sampleBytes are sent as stored; with no
     * assignment they keep the Java default of 0.
     */
    private Object buildAudio() {
        JSONObject audio = new JSONObject();
        try {
            String audioType = "ogg";
            switch (this.audioType) {
                case 1:
                    audioType = "ogg_opus";
                    break;
                case 2:
                    audioType = "wav";
                    break;
                case 3:
                    audioType = "mp3";
                    break;
                case 4:
                    audioType = "opus";
                    break;
                default:
                    break;
            }
            audio.put("audioType", audioType);
            audio.put("sampleRate", sampleRate);
            audio.put("channel", channel);
            audio.put("sampleBytes", sampleBytes);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return audio;
    }

    /**
     * The output has the shape {context:{...}, request:{requestId, audio, asr, asrPlus}}. Here
     * context is a nested object, unlike the string form BaseParams writes.
     */
    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("context", buildContext());
            json.put("request", buildRequest());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public String getRes() {
        return res;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isEnableAudioSave() {
        return enableAudioSave;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public int getAudioType() {
        return audioType;
    }

    public boolean isRealTimeFeedback() {
        return enableRealTimeFeedback;
    }

    public String getLanguage() {
        return language;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Returns the map itself, so changes made through it appear in the next toJson.
     */
    public Map<String, Object> getCustomParams() {
        return customParams;
    }

    public String getToken() {
        return token;
    }

    public boolean isEnableSsml() {
        return enableSsml;
    }

    public String getClientId() {
        return clientId;
    }

    public boolean isEnableAudioCheck() {
        return enableAudioCheck;
    }
}
