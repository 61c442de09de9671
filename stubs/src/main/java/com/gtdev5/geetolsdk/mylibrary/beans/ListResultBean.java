package com.gtdev5.geetolsdk.mylibrary.beans;

import java.util.List;

/**
 * Stand-in for the geetol SDK's ListResultBean (not served): only the members this app calls.
 * Reply {"issucc","msg","items":[...]}.
 */
public class ListResultBean<T> extends ResultBean {
    private List<T> items;

    public List<T> getItems() {
        return items;
    }
}
