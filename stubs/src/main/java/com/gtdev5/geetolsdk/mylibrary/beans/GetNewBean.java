package com.gtdev5.geetolsdk.mylibrary.beans;

/**
 * Stand-in for the geetol SDK's GetNewBean (not served): only the members this app calls.
 * Reply {"issucc","msg","hasnew"}.
 */
public class GetNewBean extends ResultBean {
    private boolean hasnew;

    public boolean isHasnew() {
        return hasnew;
    }
}
