/*
 * Keeps a private JSONObject into which setCoreType writes a "coreType" entry; no method of this
 * class reads it back.
 */
package speech.params;

import org.json.JSONObject;

import com.quavador.common.JsonUtils;

/**
 * 设置引擎参数
 */
public abstract class CoreParams {
    private JSONObject coreParams = new JSONObject();

    public final void init() {
    }

    protected final void setClassName(String className) {
    }

    protected final void setCoreType(String coreType) {
        JsonUtils.put(coreParams, "coreType", coreType);
    }

}
