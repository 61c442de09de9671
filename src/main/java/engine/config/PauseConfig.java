/*
 * Describes the interrupt settings (a model path, a pause time and a full-interrupt flag) and
 * renders them as a JSON string through toString, the only caller of buildJson.
 */
package engine.config;

import android.text.TextUtils;

import com.quavador.common.JsonUtils;

import org.json.JSONObject;

/**
 *  打断配置项
 *
 */
public final class PauseConfig extends BaseConfig {

    /**
     * 模型地址
     */
    private String resBinPath;

    /**
     * 打断时长
     */
    private int pauseTime = 300;

    /**
     * 打断模式，true为全打断
     */
    private boolean fullMode = false;

    /**
     * json对象构造者
     */
    private JSONObject configJson;

    public PauseConfig() {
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
     * 构造json对象
     *
     * @return json对象
     */
    private JSONObject buildJson() {
        configJson = new JSONObject();
        if (!TextUtils.isEmpty(this.resBinPath)) {
            JsonUtils.put(this.configJson, "resBinPath", this.resBinPath);
        }
        // pauseTime and fullMode are put on every call, with defaults 300 and 0. fullMode true
        // becomes 1, and resBinPath appears only if it is non-empty.
        JsonUtils.put(this.configJson, "pauseTime", this.pauseTime);
        JsonUtils.put(this.configJson, "fullMode", this.fullMode ? 1 : 0);
        return this.configJson;
    }

    @Override
    public final String toString() {
        return buildJson().toString();
    }
}
