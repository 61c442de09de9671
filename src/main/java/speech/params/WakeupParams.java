/*
 * Produces the wakeup engine's env string: toJson returns {"env": ...}, built by buildEnv when
 * words is set and taken from defaultEnv otherwise. The constructor stores coreType "cn.wakeup"
 * through CoreParams. When words is set, thresholds must also be non-null, because buildEnv reads
 * its length; dcheck is optional. toString returns the same JSON.
 */
package speech.params;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 唤醒相关参数配置
 */
public final class WakeupParams extends BaseParams {
    private String[] words;
    private boolean enabled = true;
    private String[] thresholds;
    private String[] dcheck;
    private String defaultEnv = "words=ni hao xiao chi;thresh=0.100;major=1;";
    private int vad = 1;

    public WakeupParams() {
        super();
        setCoreType("cn.wakeup");
        setPriority(0);
        setPolicy(0);
        setClassName("LocalWakeupDnnParams");
    }

    /**
     * 按 words、thresh、dcheck、major、vad 的顺序拼接 env 串
     */
    private String buildEnv() {
        StringBuilder words = new StringBuilder();
        StringBuilder major = new StringBuilder();
        // Each word gets a major flag of 1, so major has as many entries as words. Entries are
        // comma-separated and the last ends with ";"; words {"a","b"} gives "a,b;" and major
        // "1,1;".
        for (int i = 0; i < this.words.length; i++) {
            words.append(this.words[i]);
            major.append("1");
            if (i == this.words.length - 1) {
                words.append(";");
                major.append(";");
            } else {
                words.append(",");
                major.append(",");
            }
        }
        StringBuilder thresh = new StringBuilder();
        // Joined the same way, but its length does not depend on words. An empty array gives an
        // empty segment, so "thresh=" is followed directly by the next key.
        for (int i = 0; i < thresholds.length; i++) {
            thresh.append(thresholds[i]);
            if (i == thresholds.length - 1) {
                thresh.append(";");
            } else {
                thresh.append(",");
            }
        }

        String env;
        if (dcheck != null) {
            StringBuilder dcheck = new StringBuilder();
            for (int i = 0; i < this.dcheck.length; i++) {
                dcheck.append(this.dcheck[i]);
                if (i == this.dcheck.length - 1) {
                    dcheck.append(";");
                } else {
                    dcheck.append(",");
                }
            }
            // dcheck goes between thresh and major. words {"a"}, thresholds {"0.1"}, dcheck {"1"}
            // and vad 1 give "words=a;thresh=0.1;dcheck=1;major=1;vad=1;".
            env = "words=" + words.toString()
                    + "thresh=" + thresh.toString()
                    + "dcheck=" + dcheck.toString()
                    + "major=" + major.toString()
                    + "vad=" + vad
                    + ";";

        } else {
            env = "words=" + words.toString()
                    + "thresh=" + thresh.toString()
                    + "major=" + major.toString()
                    + "vad=" + vad
                    + ";";
        }
        return env;
    }

    @Override
    public JSONObject toJson() {
        final JSONObject json = new JSONObject();
        try {
            // A null words array selects defaultEnv unchanged, so vad and the other fields have no
            // effect until words is set.
            json.put("env", words != null
                    ? buildEnv() : defaultEnv);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
