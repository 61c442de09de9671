/*
 * Base for the config classes: keeps the shared words, params and status, and gives subclasses an
 * empty JSON default to override. clone is routed through copy, so a subclass can change how
 * copies are made.
 */
package engine.config;

import android.content.Context;

import com.quavador.lite.GlobalConfig;

import java.util.Map;

import org.json.JSONObject;

public class BaseConfig implements Cloneable {

    // 配置项的状态
    private int status = -1;
    // 配置项的词条
    private String[] words;
    private Map<String,String> params;


    public final void setWords(String[] srcwords) {
        this.words = srcwords;
    }

    public Context getContext() {
        return GlobalConfig.getContext();
    }

    public final String[] getWords() {
        return words;
    }

    public final Map<String, String> getParams() {
        return params;
    }

    public JSONObject toJsonObject() {
        return new JSONObject();
    }

    public BaseConfig copy() throws CloneNotSupportedException {
       // Object.clone gives a shallow copy of the same runtime class, so the words array and
       // params map stay shared with the original.
       return (BaseConfig)super.clone();
    }

    public final int getStatus() {
        return status;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }
}
