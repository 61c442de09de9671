/*
 * Parses JSON strings from the engine: a static helper reads the wakeup type, and instance methods
 * forward wakeup results and direction-of-arrival values to the listener given at construction.
 * Malformed JSON is printed and otherwise ignored, so no callback fires for it.
 */
package com.quavador.lite;

import com.quavador.AIResult;

import org.json.JSONException;
import org.json.JSONObject;

public final class WakeupParser {

    private WakeupListener listener;

    public interface WakeupListener {
        void onResult(AIResult result);
        void onDoa(int result);
    }

    public WakeupParser(WakeupListener listener) {
        this.listener = listener;
    }

    /**
     * Returns 0 when the input is not valid JSON or lacks wakeup_type; for example
     * {"wakeup_type":2} yields 2.
     */
    public static int parseWakeupType(String result) {
        int type = 0;
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.has("wakeup_type")) {
                type = jsonObject.optInt("wakeup_type");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return type;
    }

    public final void notifyWakeup(String r) {
        try {
            // Parsing only rejects invalid JSON; the result object carries the raw string, not
            // this parsed object.
            JSONObject result = new JSONObject(r);
            AIResult aiResult = new AIResult();
            aiResult.setLast(true);
            aiResult.setResultType(0);
            aiResult.setResultObject(r);
            aiResult.setTimestamp(System.currentTimeMillis());
            // The wakeupWord check is a plain substring test on the raw string, not a JSON key
            // lookup.
            if (listener != null && r.contains("wakeupWord")) {
                listener.onResult(aiResult);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void notifyDoa(String r) {
        try {
            JSONObject result = new JSONObject(r);
            if (result.has("doa")) {
                int doa = result.optInt("doa");
                if (listener != null) {
                    listener.onDoa(doa);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
