/*
 * Holds audio settings in a JSONObject that the constructor fills with channel 1, audioType "ogg",
 * sampleBytes 2 and the sample rate of SampleRate.RATE_16K, which it also keeps as engineInfo.
 */
package speech.params;

import org.json.JSONObject;

import com.quavador.common.JsonUtils;
import com.quavador.lite.SampleRate;

/**
 * 音频配置：默认单通道，sampleBytes为2(16bit)，audioType为ogg，采样率16k
 */
public final class AudioConfig {
    private JSONObject config;
    private SampleRate engineInfo;

    public AudioConfig() {
        config = new JSONObject();
        JsonUtils.put(config, "channel", 1);
        setAudioType("ogg");
        JsonUtils.put(config, "sampleBytes", 2);
        engineInfo = SampleRate.RATE_16K;
        JsonUtils.put(config, "sampleRate", engineInfo.getSampleRate());
    }

    public SampleRate getEngineInfo() {
        return engineInfo;
    }

    public void setAudioType(String audioType) {
        JsonUtils.put(config, "audioType", audioType);
    }

    /**
     * Returns the field itself, so any change a caller makes here also shows up in what
     * BaseParams.toJson embeds later.
     */
    public JSONObject getConfig() {
        return config;
    }

    @Override
    public String toString() {
        return config.toString();
    }
}
