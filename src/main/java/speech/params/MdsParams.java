/*
 * Replaces BaseParams.toJson with a JSON object of at most two keys, so audio, context and request
 * are never emitted. toString prints the raw fields instead of that JSON.
 */
package speech.params;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * MDS 相关参数配置
 */
public final class MdsParams extends BaseParams {
    /**
     * speechLen，默认0，大于0时才写入。
     */
    private int speechLen;
    /**
     * doa，默认-1，小于0时不写入。
     */
    private int doa = -1;

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (speechLen > 0) {
                json.put("speechLen", speechLen);
            }
            // A doa of 0 is valid and written. With the defaults the result is {}, since speechLen
            // is 0 and doa is -1.
            if (doa >= 0) {
                json.put("doa", doa);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String toString() {
        return "MdsParams{" +
                "speechLen=" + speechLen +
                ", doa=" + doa +
                '}';
    }
}
