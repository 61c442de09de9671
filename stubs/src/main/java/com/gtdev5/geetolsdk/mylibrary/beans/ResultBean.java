package com.gtdev5.geetolsdk.mylibrary.beans;

/**
 * Stand-in for the geetol SDK's ResultBean (not served): only the members this app calls.
 * Reply {"issucc","msg","code","data"}; data is a String (the OSS settings, for instance).
 */
public class ResultBean {
    private boolean issucc;
    private String msg;
    private String code;
    private String data;

    public boolean isIssucc() {
        return issucc;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
