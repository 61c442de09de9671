/*
 * Holds the audio capture settings (model path, channel count, microphone count and sample bits)
 * and turns them into a JSON object through buildJson. toString also calls buildJson, so each
 * string conversion rebuilds that object.
 */
package engine.config;

import android.text.TextUtils;

import com.quavador.common.JsonUtils;

import org.json.JSONObject;

/**
 * 录音格式配置项
 *
 */
public final class AudioFormatConfig extends BaseConfig {
    /**
     * 模型地址
     */
    private String resBinPath = "";

    /**
     * 声道数
     */
    private int channels = 2;

    /**
     * 麦克风数量
     */
    private int micNum = 1;

    /**
     * 采样位数
     */
    private int sampleFormat = 16;

    /**
     * json对象构造者
     */
    private JSONObject configJson;

    public AudioFormatConfig() {
    }

    /**
     * 设置模型路径
     *
     * @param resBinPath 模型路径
     */
    public final void setResBinPath(String resBinPath) {
        this.resBinPath = resBinPath;
    }

    /**
     * 设置声道数
     *
     * @param channels 声道数
     */
    public final void setChannels(int channels) {
        this.channels = channels;
    }

    /**
     * 设置麦克风数量
     *
     * @param micNum 麦克风数量
     */
    public final void setMicNum(int micNum) {
        this.micNum = micNum;
    }

    /**
     * 构造json
     *
     * @return json对象
     */
    public final JSONObject buildJson() {
        // A fresh object is made on every call and replaces the one kept in configJson. With the
        // defaults, channels 2, micNum 1 and sampleFormat 16 are put, and resBinPath is left out
        // because it is empty.
        configJson = new JSONObject();
        if (!TextUtils.isEmpty(resBinPath)) {
            JsonUtils.put(configJson, "resBinPath", resBinPath);
        }
        JsonUtils.put(configJson, "channels", channels);
        JsonUtils.put(configJson, "micNum", micNum);
        JsonUtils.put(configJson, "sampleFormat", sampleFormat);
        return configJson;
    }

    @Override
    public final String toString() {
        return buildJson().toString();
    }
}
