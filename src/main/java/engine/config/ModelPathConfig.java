/*
 * Turns the front, back and dictionary model paths, an optimization flag and an optional user
 * dictionary into a JSON object. Cloning goes through the shared copy in BaseConfig.
 */
package engine.config;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 模型路径配置项
 */
public final class ModelPathConfig extends BaseConfig {
    /**
     * 前端模型路径
     */
    private String frontBinPath;

    /**
     * 后端模型路径
     */
    private String backBinPath;

    /**
     * 解码资源路径
     */
    private String dictPath;
    private boolean optimization = true;
    private String userDict = null;
    //模型key
    private static String frontBinPathKey = "frontBinPath";
    private static String backBinPathKey = "backBinPath";
    private static String dictPathKey = "dictPath";
    private static String optimizationKey = "optimization";

    @Override
    public final JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Each path key is written only when its value is non-empty, so a null or blank path
            // leaves the key out entirely.
            if (!TextUtils.isEmpty(this.frontBinPath)) {
                jsonObject.put(frontBinPathKey, this.frontBinPath);
            }
            if (!TextUtils.isEmpty(this.backBinPath)) {
                jsonObject.put(backBinPathKey, this.backBinPath);
            }
            if (!TextUtils.isEmpty(this.dictPath)) {
                jsonObject.put(dictPathKey, this.dictPath);
            }
            // optimization值为0或1
            jsonObject.put(optimizationKey, optimization ? 1 : 0);
            if (!TextUtils.isEmpty(this.userDict)) {
                jsonObject.put("userDict", this.userDict);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // super.copy keeps the runtime class, so the cast holds, and the result is a
        // field-by-field shallow copy.
        return (ModelPathConfig) super.copy();
    }

}
