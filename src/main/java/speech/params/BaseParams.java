/*
 * Base class for the parameter types: it keeps shared request settings (cache dir, timeout,
 * verbosity, ids) and an AudioConfig, and serializes them through toJson, which toString also
 * uses. The constructor creates a fresh AudioConfig, so each instance starts with the 16 kHz ogg
 * defaults. Subclasses replace toJson with their own layout.
 */
package speech.params;

import org.json.JSONObject;

import com.quavador.common.JsonUtils;
import com.quavador.lite.SampleRate;

public class BaseParams extends CoreParams implements Cloneable {
    public static final String className = BaseParams.class.getCanonicalName();
    private String cacheDir = "";
    private boolean verbose = false;
    private boolean includeAudio = true;
    private boolean realtime = false;
    private String requestId;
    private String userId = "";
    private String deviceName = "";
    private String productId = "";
    private String recordId = "";
    private int timeout = 5000;
    private AudioConfig audioConfig;

    public BaseParams() {
        super();
        audioConfig = new AudioConfig();
        setClassName(className);
    }

    /**
     * When includeAudio is true, the same audio JSONObject goes both at the top level and inside
     * request. Context is stored as its string form rather than as a nested object, and sdkName is
     * always an empty string.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        if (includeAudio) {
            JsonUtils.put(jsonObject, "audio", audioConfig.getConfig());
        }

        JSONObject context = new JSONObject();
        JsonUtils.put(context, "productId", productId);
        JsonUtils.put(context, "userId", userId);
        JsonUtils.put(context, "deviceName", deviceName);
        JsonUtils.put(context, "sdkName", "");
        JsonUtils.put(jsonObject, "context", context.toString());

        JSONObject request = new JSONObject();
        if (includeAudio) {
            JsonUtils.put(request, "audio", audioConfig.getConfig());
        }

        JsonUtils.put(jsonObject, "request", request);
        JsonUtils.put(jsonObject, "recordId", recordId);
        return jsonObject;
    }

    public final int getTimeout() {
        return timeout;
    }

    public final boolean isRealtime() {
        return realtime;
    }

    /**
     * Reads the SampleRate enum from the AudioConfig, which the constructor sets to RATE_16K.
     */
    public final SampleRate getEngineConfig() {
        return audioConfig.getEngineInfo();
    }

    public final String getCacheDir() {
        return cacheDir;
    }

    public final boolean isVerbose() {
        return verbose;
    }

    public final void setPriority(int priority) {
    }

    public final void setPolicy(int policy) {
    }

    public final void setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
    }

    public final String getRequestId() {
        return requestId;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
