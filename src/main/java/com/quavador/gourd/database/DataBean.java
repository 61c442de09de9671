/*
 * Holds one queued upload record as read from the store: its row id, stored string and type, plus
 * a flag set only at upload time.
 */
package com.quavador.gourd.database;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class DataBean implements Serializable {

    String id;
    String jsonStr;
    /**
     * json or file, as written by DataStore.
     */
    String type;
    /**
     * Not persisted; Proxy sets it from the config before a file record is sent.
     */
    boolean autoDeleFile;



    public DataBean(final String id , final String jsonStr, final String type) {
        this.id = id;
        this.jsonStr = jsonStr;
        this.type  =type;
    }

    /**
     * A string that is empty or does not start with { is itself the path. Otherwise it is parsed
     * and its path field used, e.g. {"path":"/tmp/a.txt"} gives /tmp/a.txt. A missing field gives
     * an empty string, and text that fails to parse is returned as is.
     */
    public String getFilePath() {
        String realPath = jsonStr;
        if (TextUtils.isEmpty(realPath) || !jsonStr.startsWith("{")) {
            return realPath;
        } else {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                realPath = jsonObject.optString("path");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return realPath;
    }


    public String getId() {
        return id;
    }

    public String getJsonStr() {
        return jsonStr;
    }

    public String getType() {
        return type;
    }

    public boolean isAutoDeleFile() {
        return autoDeleFile;
    }

    public void setAutoDeleFile(boolean autoDeleFile) {
        this.autoDeleFile = autoDeleFile;
    }



}
