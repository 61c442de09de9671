/*
 * Holds a single model path and prints it as JSON through toString, which rebuilds the object on
 * each call.
 */
package engine.config;

import android.text.TextUtils;

import com.quavador.common.JsonUtils;

import org.json.JSONObject;

/**
 *  资源配置项 用于存放模型地址
 *
 */
public final class ResBinConfig extends BaseConfig {

    /**
     * 模型地址
     */
    private String resBinPath;

    /**
     * json对象构造者
     */
    private JSONObject configJson;

    public ResBinConfig() {
    }

    /**
     * 设置模型地址
     * @param resBinPath 模型地址
     */
    public final void setResBinPath(String resBinPath) {
        this.resBinPath = resBinPath;
    }

    /**
     * 构造json对象
     * @return json对象
     */
    private JSONObject buildJson() {
        configJson = new JSONObject();
        // A null or empty path leaves the object without keys, so toString then yields {}.
        if (!TextUtils.isEmpty(this.resBinPath)) {
            JsonUtils.put(this.configJson, "resBinPath", this.resBinPath);
        }
        return this.configJson;
    }

    @Override
    public final String toString() {
        return buildJson().toString();
    }
}
