package com.fensazo.dubtts.utils;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

/**
 * Upload callback for a single file. Both outcomes report the same path to the caller on the main
 * thread.
 */
class AliOssBatchPicUtils$2 implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    final AliOssBatchPicUtils utils;
    final AliOssBatchPicUtils.OssCallBack callBack;
    final String path;

    AliOssBatchPicUtils$2(AliOssBatchPicUtils utils, AliOssBatchPicUtils.OssCallBack ossCallBack, String path) {
        this.utils = utils;
        this.callBack = ossCallBack;
        this.path = path;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callBack.onSuccess(path);
        });
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callBack.onFailure(path);
        });
        utils.logOssError(clientException, serviceException);
    }
}
