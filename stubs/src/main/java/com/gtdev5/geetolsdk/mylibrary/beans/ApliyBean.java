package com.gtdev5.geetolsdk.mylibrary.beans;

/**
 * Stand-in for the geetol SDK's ApliyBean (not served): the order reply; the app reads only
 * issucc and msg.
 */
public class ApliyBean extends ResultBean {
}
