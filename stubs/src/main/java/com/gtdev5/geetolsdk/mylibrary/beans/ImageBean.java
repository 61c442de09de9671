package com.gtdev5.geetolsdk.mylibrary.beans;

/**
 * Stand-in for the geetol SDK's ImageBean (not served): an image of a ticket, JSON {"path"}.
 */
public class ImageBean {
    private String path;

    public String getPath() {
        return path;
    }
}
