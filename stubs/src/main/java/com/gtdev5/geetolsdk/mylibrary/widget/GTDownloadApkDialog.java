package com.gtdev5.geetolsdk.mylibrary.widget;

import android.app.Activity;
import android.app.AlertDialog;

import com.gtdev5.geetolsdk.mylibrary.beans.GetNewBean;

/**
 * Stand-in for the geetol SDK's GTDownloadApkDialog (not served): tells that a new version exists.
 * The reply names no package to fetch, so nothing is downloaded and the file provider authority
 * goes unused.
 */
public class GTDownloadApkDialog extends AlertDialog {

    public GTDownloadApkDialog(Activity activity, GetNewBean bean, String authority) {
        super(activity);
        setTitle("发现新版本");
        setMessage("请前往应用商店更新");
        setButton(BUTTON_POSITIVE, "知道了", (dialog, which) -> dismiss());
    }
}
