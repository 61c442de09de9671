package com.fensazo.dubtts.utils;

import osscallback.OssResultCallback;

import ossmodel.OssObjectRequest;
import ossmodel.OssObjectResult;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

/**
 * Callback for a single object request. Both outcomes report the given name to the caller on the
 * main thread.
 */
class AliOssBatchPicUtils$3 implements OssResultCallback<OssObjectRequest, OssObjectResult> {
    final AliOssBatchPicUtils utils;
    final AliOssBatchPicUtils.OssCallBack callback;
    final String name;

    AliOssBatchPicUtils$3(AliOssBatchPicUtils utils, AliOssBatchPicUtils.OssCallBack ossCallBack, String name) {
        this.utils = utils;
        this.callback = ossCallBack;
        this.name = name;
    }

    @Override
    public void onSuccess(OssObjectRequest request, OssObjectResult result) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onSuccess(name);
        });
    }

    @Override
    public void onFailure(OssObjectRequest request, ClientException clientException, ServiceException serviceException) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onFailure(name);
        });
        utils.logOssError(clientException, serviceException);
    }
}
