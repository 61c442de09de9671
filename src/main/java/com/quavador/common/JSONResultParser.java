/*
 * Parses a speech-recognition result JSON string into fields, reading ids, the error code and eof
 * from the top level and the text fields from the nested "result" object. The setters write
 * changes back into the held JSON, so toString reflects them. If the string cannot be parsed,
 * every field keeps its initial value.
 */
package com.quavador.common;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 将识别结果JSON字符串进行解析
 */
public class JSONResultParser {

    private JSONObject json;
    private String currentVar = "";
    private String text = "";
    private String allText = "";
    private JSONArray speakerLabels = null;
    private String sessionId = "";
    private String recordId = "";
    private String error = "";
    private String pinyin = "";

    private int errId = -1;
    /**
     * The initial 1 survives only when parsing throws before eof is read. A parsed object without
     * an "eof" key gives 0.
     */
    private int eof = 1;


    /**
     * 解析识别结果 JSON 字符串
     *
     * @param json JSON字符串
     */
    public JSONResultParser(String json) {
        try {
            this.json = new JSONObject(json);
            this.sessionId = this.json.optString("sessionId");
            this.recordId = this.json.optString("recordId");
            this.errId = this.json.optInt("errId", -1);
            this.error = this.json.optString("error");
            JSONObject result = this.json.optJSONObject("result");
            // A missing "eof" key gives 0 here, not the field's initial 1.
            eof = this.json.optInt("eof", 0);
            if (result != null && result.has("rec")) {
                // Trims the value and then strips every space, so " a b " becomes "ab". The var
                // value is treated the same way; pinyin and allText keep their spaces.
                this.text = result.optString("rec").trim().replace(" ", "");
            }
            if (result != null && result.has("var")) {
                this.currentVar = result.optString("var").trim().replace(" ", "");
            }
            if (result != null && result.has("pinyin")) {
                this.pinyin = result.optString("pinyin");
            }
            if (result != null && result.has("allText")) {
                allText = result.optString("allText");
            }

            // optJSONArray yields null for a non-array value, so haveVprintInfo is true only when
            // speakerLabels is an actual array.
            if (result != null && result.has("speakerLabels")) {
                speakerLabels = result.optJSONArray("speakerLabels");
            }


        } catch (JSONException e) {
            // On failure json stays null, the getters return their defaults, and toString returns
            // "".
            e.printStackTrace();
        }
    }


    public String getAllText() {
        return allText == null ? "" : allText;
    }

    /**
     * 综合allText  var到一串字符串
     */
    public String getAllTextAndCurrentVar() {
        // The result is plain concatenation: allText "ab" with var "cd" gives "abcd".
        StringBuilder builder = new StringBuilder();
        builder.append(allText == null ? "" : allText);
        builder.append(currentVar == null ? "" : currentVar);

        return builder.toString();


    }


    public int getEof() {
        return eof;
    }

    public int getErrId() {
        return errId;
    }


    public String getError() {
        return error;
    }

    public JSONObject getJSON() {
        return json;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getSessionId() {
        return this.sessionId;
    }


    public String getText() {
        return text == null ? "" : text;
    }

    public String getVar() {
        return currentVar == null ? "" : currentVar;
    }


    public boolean haveVprintInfo() {
        return this.speakerLabels != null;
    }

    public void setAllText(String allText) {
        // The field is always updated, but the JSON is updated only when a "result" object exists,
        // so toString can lag behind getAllText.
        this.allText = allText == null ? "" : allText;
        if (json != null && json.optJSONObject("result") != null) {
            try {
                json.getJSONObject("result").put("allText", this.allText);
            } catch (Exception e) {
                e.printStackTrace();

            }
        }

    }

    public void setRecPinyinWhenLast(String rec, String pinyin) {
        // Fills text only for eof 1 or 2, a non-empty rec, and text that is still empty. For
        // example, with eof 0 nothing changes. Unlike the constructor, rec is stored without
        // stripping spaces.
        if ((1 == eof || 2 == eof) && !TextUtils.isEmpty(rec) && TextUtils.isEmpty(text)) {
            if (json != null && json.optJSONObject("result") != null) {
                try {
                    JSONObject resultJSON = json.getJSONObject("result");
                    resultJSON.put("rec", rec);
                    resultJSON.put("pinyin", pinyin);
                    text = rec;
                    this.pinyin = pinyin;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public String toString() {
        // The output includes any edits made by setAllText or setRecPinyinWhenLast.
        if (json != null) {
            return json.toString();
        }
        return "";
    }
}
