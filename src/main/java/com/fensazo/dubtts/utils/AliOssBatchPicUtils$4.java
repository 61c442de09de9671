package com.fensazo.dubtts.utils;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;

import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import java.io.IOException;
import java.util.List;

/**
 * Per-item callback of a batch download. It shares finishedCount, downloadedNames and failedNames
 * with the utils instance, so every item in the batch must use the same instance.
 */
class AliOssBatchPicUtils$4 implements OSSCompletedCallback<GetObjectRequest, GetObjectResult> {
    final AliOssBatchPicUtils utils;
    final String name;
    final List names;
    final String savePath;
    final AliOssBatchPicUtils.OssDownloadBatchCallback callback;

    AliOssBatchPicUtils$4(AliOssBatchPicUtils utils, String name, String savePath, List names, AliOssBatchPicUtils.OssDownloadBatchCallback ossDownloadBatchCallback) {
        this.utils = utils;
        this.name = name;
        this.savePath = savePath;
        this.names = names;
        this.callback = ossDownloadBatchCallback;
    }

    @Override
    public void onFailure(GetObjectRequest getObjectRequest, ClientException clientException, ServiceException serviceException) {
        // Items finish on several worker threads, so the shared count and lists change under the
        // utils instance's lock.
        synchronized (this.utils) {
            this.utils.finishedCount++;
            // The name is added to failedNames before the completion check, so the final callback
            // includes it.
            this.utils.failedNames.add(this.name);
            if (this.utils.finishedCount == this.names.size()) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    callback.onOssDownloadBatchCallback(utils.downloadedNames, utils.failedNames);
                });
            }
        }
        this.utils.logOssError(clientException, serviceException);
    }

    @Override
    public void onSuccess(GetObjectRequest getObjectRequest, GetObjectResult getObjectResult) {
        // The image is decoded straight from the response stream and re-encoded by saveBitmap into
        // savePath. One that cannot be decoded or saved counts as failed.
        Bitmap decodeStream = BitmapFactory.decodeStream(getObjectResult.getObjectContent());
        try {
            getObjectResult.getObjectContent().close();
        } catch (IOException e) {
        }
        if (decodeStream != null && this.utils.saveBitmap(decodeStream, this.name, this.savePath)) {
            synchronized (this.utils) {
                this.utils.finishedCount++;
                this.utils.downloadedNames.add(this.name);
                // Only the item that brings the count to names.size() posts the batch callback.
                if (this.utils.finishedCount == this.names.size()) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        callback.onOssDownloadBatchCallback(utils.downloadedNames, utils.failedNames);
                    });
                }
            }
        } else {
            onFailure(getObjectRequest, null, null);
        }
    }
}
