package com.quavador.common;

import com.quavador.recorder.Recorder;
import org.json.JSONException;
import org.json.JSONObject;

 public final class JsonUtils {

    /**
     * Put.
     *
     * @param jsonObject the jsonObject
     * @param key        the key
     * @param value      the value
     */
    public static void put(JSONObject jsonObject, String key, Object value) {
        try {
            // jsonObject must be non-null, since only JSONException is caught. With the platform
            // org.json, a null value removes the key.
            jsonObject.put(key, value);
        } catch (JSONException em) {
            em.printStackTrace();
        }
    }

}
