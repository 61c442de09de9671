/*
 * Handles a version-check response for the given activity. When the server reports a newer
 * version, GTDownloadApkDialog is shown with a fixed FileProvider authority. Otherwise a toast
 * says the app is up to date, but only when showToast is set. An error response shows a
 * version-fetch-failed toast, and a failed request shows nothing.
 */
package com.fensazo.dubtts.utils;

import network.BaseCallback;

import android.app.Activity;
import android.widget.Toast;

import com.gtdev5.geetolsdk.mylibrary.beans.GetNewBean;
import com.gtdev5.geetolsdk.mylibrary.widget.GTDownloadApkDialog;

import okhttp3.Request;
import okhttp3.Response;

class GetData$5 extends BaseCallback<GetNewBean> {
    final Activity activity;
    final boolean showToast;

    GetData$5(GetData GetData, Activity activity, boolean showToast) {
        this.activity = activity;
        this.showToast = showToast;
    }

    @Override
    public void onRequestBefore() {
    }

    @Override
    public void onError(Response response, int errorCode, Exception e) {
        Toast.makeText(this.activity, "版本获取失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Request request, Exception e) {
    }

    @Override
    public void onSuccess(Response response, GetNewBean getNewBean) {
        if (response.isSuccessful()) {
            if (getNewBean.isHasnew()) {
                new GTDownloadApkDialog(this.activity, getNewBean,"com.sc.zlhx.mixing.TTFileProvider").show();
            } else if (this.showToast) {
                Toast.makeText(this.activity, "当前已是最新版本", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
