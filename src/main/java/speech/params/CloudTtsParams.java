/*
 * Holds online text-to-speech settings and turns them into the synthesis request: toJsonString
 * combines buildContext with buildRequest, which nests an audio section and a tts section. Text,
 * voice, speed and volume go to tts as strings, and format fields go to audio, with mp3Quality
 * only for mp3. getOutputPath derives a cache file name from a hash of toString(), so changing any
 * field that toString prints gives a different file. The inherited toJson does not include these
 * fields; toJsonString is what carries them.
 */
package speech.params;

import android.text.TextUtils;

import com.quavador.common.Util;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在线合成相关参数
 */
public final class CloudTtsParams extends EngineParams {
    private String speaker = "zhilingfa";
    private String speed = "1";
    private String volume = "50";
    private String useSsml = "1";
    private String refText = "";
    private String textType = "text";         // 合成文本类型
    /**
     * Read by isStreaming, and sent by buildTts.
     */
    private boolean enableRealTimeFeedback = true; // 流式合成
    private String userId;
    /**
     * Only getServer and setServer use this value; none of the JSON builders send it.
     */
    private String server = "https://tts.duiopen.com/runtime/v2/synthesize";
    private String productId;
    private String deviceName;
    private String sdkName;
    private String requestId;
    /**
     * Appended after the hash in getOutputPath; if it is never set, string concatenation writes it
     * as the text "null".
     */
    private String fileSuffix;

    /**
     * 音频参数
     */
    private String audioType = "mp3";
    private String mp3Quality = "low";    // 当 audioType=mp3时有效
    private int sampleRate = 16000;       // 音频采样率
    private int channel = 1;              // 通道数
    private int sampleBytes = 2;          // 音频采样精度 2=16bit

    private JSONObject buildContext() {
        JSONObject context = new JSONObject();
        try {
            context.put("productId", productId);
            context.put("userId", userId);
            context.put("deviceName", deviceName);
            context.put("sdkName", sdkName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return context;
    }

    private JSONObject buildAudio() {
        JSONObject audio = new JSONObject();
        try {
            audio.put("audioType", audioType);
            audio.put("sampleRate", sampleRate);
            // An exact, case-sensitive match, so "MP3" skips mp3Quality. equals is called on
            // audioType, so it must not be null here.
            if (audioType.equals("mp3")) {
                audio.put("mp3Quality", mp3Quality);
            }
            audio.put("channel", channel);
            audio.put("sampleBytes", sampleBytes);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return audio;
    }

    private JSONObject buildRequest() {
        JSONObject request = new JSONObject();
        try {
            request.put("audio", buildAudio());
            request.put("tts", buildTts());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    /**
     * useSSML, speed and volume are sent as strings ("1", "1" and "50" by default), while
     * enableRealTimeFeedback is sent as a boolean.
     */
    private JSONObject buildTts() {
        JSONObject tts = new JSONObject();
        try {
            tts.put("useSSML", useSsml);
            tts.put("text", refText);
            tts.put("voiceId", speaker);
            tts.put("textType", textType);
            tts.put("enableRealTimeFeedback", enableRealTimeFeedback);
            tts.put("speed", speed);
            tts.put("volume", volume);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return tts;
    }

    /**
     * Always "cloud"; the type field changed by the inherited setType is not consulted.
     */
    @Override
    public String getType() {
        return "cloud";
    }

    @Override
    public boolean isStreaming() {
        return enableRealTimeFeedback;
    }

    @Override
    public String getRefText() {
        return refText;
    }

    /**
     * Returns null when no cache dir is set. Otherwise the path is cacheDir/<hash of
     * toString()>_<fileSuffix>.<audioType>; with cache dir /c, fileSuffix v1 and audioType mp3 it
     * is /c/<hash>_v1.mp3, so identical settings and text map to the same file.
     */
    @Override
    public String getOutputPath() {
        if (TextUtils.isEmpty(getCacheDir())) return null;
        return getCacheDir() + File.separator + Util.SHA1(toString()) + "_" + fileSuffix + "." + audioType;
    }

    public void setEnableRealTimeFeedback(boolean enableRealTimeFeedback) {
        this.enableRealTimeFeedback = enableRealTimeFeedback;
    }

    public void setTextType(String textType) {
        this.textType = textType;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getServer() {
        return server;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * Produces {context:{productId, userId, deviceName, sdkName}, request:{audio, tts}} as a
     * string; null context fields drop out.
     */
    public String toJsonString() {
        JSONObject json = new JSONObject();
        try {
            json.put("context", buildContext());
            json.put("request", buildRequest());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSdkName(String sdkName) {
        this.sdkName = sdkName;
    }

    public String getSpeaker() {
        return speaker;
    }

    public void setSpeaker(String speaker) {
        this.speaker = speaker;
    }

    public void setMp3Quality(String mp3Quality) {
        this.mp3Quality = mp3Quality;
    }

    public void setAudioType(String audioType) {
        this.audioType = audioType;
    }

    public void setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setRefText(String refText) {
        this.refText = refText;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    /**
     * This text feeds the cache-file hash in getOutputPath, so adding or removing a printed field
     * changes every cached file name.
     */
    @Override
    public String toString() {
        return "CloudTtsParams{" +
                "speaker='" + speaker + '\'' +
                ", speed='" + speed + '\'' +
                ", volume='" + volume + '\'' +
                ", useSSML='" + useSsml + '\'' +
                ", refText='" + refText + '\'' +
                ", textType='" + textType + '\'' +
                ", enableRealTimeFeedback=" + enableRealTimeFeedback +
                ", userId='" + userId + '\'' +
                ", server='" + server + '\'' +
                ", productId='" + productId + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", sdkName='" + sdkName + '\'' +
                ", requestId='" + requestId + '\'' +
                ", audioType='" + audioType + '\'' +
                ", mp3Quality='" + mp3Quality + '\'' +
                ", sampleRate=" + sampleRate +
                ", channel=" + channel +
                ", sampleBytes=" + sampleBytes +
                ", speakUrl='" + null + '\'' +
                ", streamType=" + streamType +
                ", audioAttributesContentType=" + audioAttributesContentType +
                ", audioAttributesUsage=" + audioAttributesUsage +
                '}';
    }
}
