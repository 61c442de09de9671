/*
 * Collects front-end model paths and wake-word tuning values and serialises them in toJsonObject,
 * which toString also calls. The env value sent is either the explicit env string or, when that is
 * empty, a semicolon-separated string that buildEnv assembles from the word, threshold, major and
 * dcheck arrays plus the vad flag. Whether maxVolume is written depends both on this object's
 * maxVolumeMode and on the shared GlobalConfig counter and offlineMode values.
 */
package engine.config;

import android.text.TextUtils;

import com.quavador.common.JsonUtils;
import com.quavador.lite.GlobalConfig;

import org.json.JSONObject;

/**
 *  AEC、Beamforming 等配置项
 *
 */
public final class FrontEndConfig extends BaseConfig {

    /**
     * AEC 模型地址
     */
    private String aecBinPath = "";

    /**
     * 唤醒模型地址
     */
    private String wakeupBinPath = "";

    /**
     * SSPE 模型地址
     */
    private String sspeBinPath;

    /**
     * 阵列波束形成模型地址
     */
    private String beamformingBinPath = "";

    /**
     * 环境变量
     */
    private String[] words2;
    private float[] thresholds;
    private int[] dcheck;
    private boolean vad;
    private int[] major;
    private String env;
    private float[] thresholds2;

    /**
     * 唤醒模式
     */
    private int mode = -1;

    /**
     * 是否支持回采
     */
    private int rollBack = 0;


    /**
     * 最大音量
     */
    private int maxVolumeMode = -1;

    private int level = 0;

    /**
     * json对象构造者
     */
    private JSONObject configJson;

    public FrontEndConfig() {
    }


    /**
     * 构造环境变量
     *
     * @return 环境变量
     */
    private String buildEnv() {
        // Each array that is non-null and non-empty adds one key=value; segment, with its items
        // joined by commas. Segments come in the order words, thresh, thresh2, major, dcheck, and
        // empty arrays add nothing.
        StringBuilder envStr = new StringBuilder();
        if (words2 != null && words2.length > 0) {
            StringBuilder words = new StringBuilder();
            for (int i = 0; i < words2.length; i++) {
                words.append(words2[i]);
                if (i != words2.length - 1) {
                    words.append(",");
                }
            }
            envStr.append("words=" + words.toString() + ";");
        }

        if (thresholds != null && thresholds.length > 0) {
            StringBuilder thresholdStr = new StringBuilder();
            for (int i = 0; i < thresholds.length; i++) {
                thresholdStr.append(thresholds[i]);
                if (i != thresholds.length - 1) {
                    thresholdStr.append(",");
                }
            }
            envStr.append("thresh=" + thresholdStr.toString() + ";");
        }
        if (thresholds2 != null && thresholds2.length > 0) {
            StringBuilder thresholdStr2 = new StringBuilder();
            for (int i = 0; i < thresholds2.length; i++) {
                thresholdStr2.append(thresholds2[i] + "");
                if (i != thresholds2.length - 1) {
                    thresholdStr2.append(",");
                }
            }
            envStr.append("thresh2=" + thresholdStr2 + ";");
        }
        if (major != null && major.length > 0) {
            StringBuilder majorStr = new StringBuilder();
            for (int i = 0; i < major.length; i++) {
                majorStr.append(major[i]);
                if (i != major.length - 1) {
                    majorStr.append(",");
                }
            }
            envStr.append("major=" + majorStr.toString() + ";");
        }
        if (dcheck != null && dcheck.length > 0) {
            StringBuilder dcheckStr = new StringBuilder();
            for (int i = 0; i < dcheck.length; i++) {
                dcheckStr.append(dcheck[i]);
                if (i != dcheck.length - 1) {
                    dcheckStr.append(",");
                }
            }
            envStr.append("dcheck=" + dcheckStr.toString() + ";");
        }
        // vad is appended unconditionally, so the result is never empty. With no arrays set it is
        // vad=0;, and thresholds {0.5, 0.6} with vad true give thresh=0.5,0.6;vad=1;.
        envStr.append("vad=").append(vad ? "1" : "0").append(";");
        return envStr.toString();
    }

    /**
     * 构造json对象
     *
     * @return json对象
     */
    @Override
    public final JSONObject toJsonObject() {
        configJson = new JSONObject();
        if (!TextUtils.isEmpty(aecBinPath)) {
            JsonUtils.put(configJson, "aecBinPath", aecBinPath);
        }
        if (!TextUtils.isEmpty(wakeupBinPath)) {
            JsonUtils.put(configJson, "wakeupBinPath", wakeupBinPath);
        }
        if (!TextUtils.isEmpty(sspeBinPath)) {
            JsonUtils.put(configJson, "sspeBinPath", sspeBinPath);
        }
        if (!TextUtils.isEmpty(beamformingBinPath)) {
            JsonUtils.put(configJson, "beamformingBinPath", beamformingBinPath);
        }
        // A non-empty env string takes precedence, and in that case the arrays and vad are not
        // used at all.
        if (!TextUtils.isEmpty(env)) {
            JsonUtils.put(configJson, "env", env);
        } else {
            JsonUtils.put(configJson, "env", buildEnv());
        }
        // rollBack starts at 0, so it is written unless it has been set negative.
        if (rollBack >= 0) {
            JsonUtils.put(configJson, "rollBack", rollBack);
        }
        // maxVolume is either written as 1 or left out. A maxVolumeMode of 1 forces it; otherwise
        // it is written only when offline mode is on and the global counter is 2, 3, 6, 10 or 11.
        if (maxVolumeMode == 1) {
            JsonUtils.put(configJson, "maxVolume", 1);
        } else if ((GlobalConfig.counter == 2
                || GlobalConfig.counter == 6
                || GlobalConfig.counter == 3
                || GlobalConfig.counter == 10
                || GlobalConfig.counter == 11
        ) && GlobalConfig.offlineMode) {
            JsonUtils.put(configJson, "maxVolume", 1);
        }
        return configJson;
    }

    public final String getAecBinPath() {
        return aecBinPath;
    }

    /**
     * Returns -1 unless mode has been set.
     */
    public final int getMode() {
        return mode;
    }

    /**
     * isEmpty treats the initial null the same as an empty string, so this is false until a
     * non-empty path is set.
     */
    public final boolean hasSspeBinPath() {
        return !TextUtils.isEmpty(sspeBinPath);
    }

    public final int getLevel() {
        return level;
    }

    @Override
    public final String toString() {
        return toJsonObject().toString();
    }
}
