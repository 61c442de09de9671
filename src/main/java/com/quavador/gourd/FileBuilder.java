/*
 * Describes a file to upload by path, name and encoding. It turns these into the JSON string that
 * Gourd.uploadFile hands to its worker thread in a message Bundle.
 */
package com.quavador.gourd;

import org.json.JSONException;
import org.json.JSONObject;

public class FileBuilder {
    private String path;
    private String fileName;
    private String encode;

    public FileBuilder setPath(String path) {
        this.path = path;
        return this;
    }

    /**
     * Returns void, unlike the other setters, so it ends a call chain.
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public FileBuilder setEncode(String encode) {
        this.encode = encode;
        return this;
    }


    @Override
    public String toString() {
        return "FileBuilder{" +
                "path='" + path + '\'' +
                ", fileName='" + fileName + '\'' +
                ", encode='" + encode + '\'' +
                '}';
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * org.json's put removes a key for a null value, so unset fields are simply absent: a builder
     * with only a path gives {"path":...}.
     */
    public String toJsonString() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("path", path);
            jsonObject.put("encode", encode);
            jsonObject.put("fileName", fileName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

}
