package com.fensazo.dubtts.utils;

import osscallback.OssResultCallback;

import ossmodel.OssPutRequest;
import ossmodel.OssPutResult;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

/**
 * Upload callback for a single file. Both outcomes report the same path to the caller on the main
 * thread.
 */
class AliOssBatchPicUtils$2 implements OssResultCallback<OssPutRequest, OssPutResult> {
    final AliOssBatchPicUtils utils;
    final AliOssBatchPicUtils.OssCallBack callBack;
    final String path;

    AliOssBatchPicUtils$2(AliOssBatchPicUtils utils, AliOssBatchPicUtils.OssCallBack ossCallBack, String path) {
        this.utils = utils;
        this.callBack = ossCallBack;
        this.path = path;
    }

    @Override
    public void onSuccess(OssPutRequest request, OssPutResult result) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callBack.onSuccess(path);
        });
    }

    @Override
    public void onFailure(OssPutRequest request, ClientException clientException, ServiceException serviceException) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callBack.onFailure(path);
        });
        utils.logOssError(clientException, serviceException);
    }
}
