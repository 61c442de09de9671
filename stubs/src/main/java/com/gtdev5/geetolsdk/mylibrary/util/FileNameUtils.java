package com.gtdev5.geetolsdk.mylibrary.util;

/**
 * Stand-in for the geetol SDK's FileNameUtils (not served): a name for an upload that no other
 * upload of the same file shares.
 */
public class FileNameUtils {

    public static String encodeName(String name) {
        return Md5Utils.md5(name + System.nanoTime());
    }
}
