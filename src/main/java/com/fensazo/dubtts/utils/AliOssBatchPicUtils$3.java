package com.fensazo.dubtts.utils;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;

import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

/**
 * Callback for a single object request. Both outcomes report the given name to the caller on the
 * main thread.
 */
class AliOssBatchPicUtils$3 implements OSSCompletedCallback<OSSRequest, OSSResult> {
    final AliOssBatchPicUtils utils;
    final AliOssBatchPicUtils.OssCallBack callback;
    final String name;

    AliOssBatchPicUtils$3(AliOssBatchPicUtils utils, AliOssBatchPicUtils.OssCallBack ossCallBack, String name) {
        this.utils = utils;
        this.callback = ossCallBack;
        this.name = name;
    }

    @Override
    public void onSuccess(OSSRequest request, OSSResult result) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onSuccess(name);
        });
    }

    @Override
    public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onFailure(name);
        });
        utils.logOssError(clientException, serviceException);
    }
}
