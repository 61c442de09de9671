/*
 * Shared base for synthesis engines. It adds playback routing to BaseParams (an Android stream
 * type plus AudioAttributes usage and content type), an enabled flag, a cache flag and a type
 * string. Subclasses must supply getRefText and isStreaming. They may override getType,
 * getOutputPath and toParamsJson, whose base versions return the stored fields or null.
 */
package speech.params;

import android.media.AudioAttributes;
import android.media.AudioManager;

import org.json.JSONObject;

public abstract class EngineParams extends BaseParams {
    /**
     * By default output goes to STREAM_MUSIC with unknown usage and content type. These fields are
     * protected so subclass toString methods can print them.
     */
    protected int streamType = AudioManager.STREAM_MUSIC;
    protected int audioAttributesUsage = AudioAttributes.USAGE_UNKNOWN;
    protected int audioAttributesContentType = AudioAttributes.CONTENT_TYPE_UNKNOWN;
    private boolean enabled = true;
    private String outputPath = "";
    private boolean useCache = false;
    private String type = "cloud";

    public EngineParams() {
        super();
        init();
    }

    /**
     * The base version returns null; LocalTtsParams overrides it with its engine settings.
     */
    public JSONObject toParamsJson() {
        return null;
    }

    public abstract String getRefText();

    public final void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract boolean isStreaming();

    public final void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public final void setAudioAttributesContentType(int audioAttributesContentType) {
        this.audioAttributesContentType = audioAttributesContentType;
    }

    public String getType() {
        return type;
    }

    public final int getStreamType() {
        return streamType;
    }

    public final void setAudioAttributesUsage(int audioAttributesUsage) {
        this.audioAttributesUsage = audioAttributesUsage;
    }

    public final int getAudioAttributesUsage() {
        return audioAttributesUsage;
    }

    public final int getAudioAttributesContentType() {
        return audioAttributesContentType;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final boolean isUseCache() {
        return useCache;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
