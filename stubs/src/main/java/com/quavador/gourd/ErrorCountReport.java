// Stand-in for com.quavador.gourd.ErrorCountReport (not served): only the members this app calls.
package com.quavador.gourd;

import org.json.JSONException;
import org.json.JSONObject;

final class ErrorCountReport {

    /** {"appKey":..,"errorCount":..} */
    static String build(String appKey, int errorCount) {
        JSONObject json = new JSONObject();
        try {
            json.put("appKey", appKey);
            json.put("errorCount", errorCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
