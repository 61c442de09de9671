package com.gtdev5.geetolsdk.mylibrary.beans;

/**
 * Stand-in for the geetol SDK's OdResultBean (not served): the order check reply; the app reads
 * only issucc and msg.
 */
public class OdResultBean extends ResultBean {
}
