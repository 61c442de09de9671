package com.gtdev5.geetolsdk.mylibrary.beans;

/**
 * Stand-in for the geetol SDK's Gds (not served): one VIP plan, only the members this app calls.
 * JSON {"name","price","original"}; select is the screen's own choice.
 */
public class Gds {
    private String name;
    private String price;
    private String original;
    private boolean select;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal() {
        return original;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
