/*
 * Wraps one shared OSS client for picture transfers: single downloads written to a cache folder,
 * batch uploads, and callback classes for single-item and batch results. Each OSS call runs
 * asynchronously, and its result is posted to the main looper before the caller's interface is
 * invoked. Batch work tracks completion through finishedCount and the name lists on the instance.
 * uploadBatch resets that state, and the callbacks update it under the instance's lock.
 * isWithinFolder is checked before each write to disk, so a key or file name cannot resolve
 * outside the target folder.
 */
package com.fensazo.dubtts.utils;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;

import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;

import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.gtdev5.geetolsdk.mylibrary.beans.AliOssBean;
import com.gtdev5.geetolsdk.mylibrary.util.UserSessionUtils;
import com.fensazo.dubtts.bean.PicInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AliOssBatchPicUtils {

    /**
     * Context of the call that built the instance; it is kept for the instance's lifetime and
     * handed to the OSS client.
     */
    private Context context;
    private static AliOssBatchPicUtils instance;
    /**
     * Null when building the client failed; getInstance then replaces the whole instance on its
     * next call.
     */
    OSS ossClient;
    /**
     * Holds the tasks of the latest downLoadFile or uploadBatch; each of those calls clears it
     * before adding new tasks.
     */
    List<OSSAsyncTask> pendingTasks = new ArrayList<>();
    /**
     * Shared by uploadBatch and BatchDownloadCallback; a batch is complete when this equals the
     * batch's item count.
     */
    int finishedCount = 0; // 完成任务计数器
    private static AliOssBean ossBean;
    /**
     * Handed to the batch callback as is, so the receiver holds the same list that the next
     * uploadBatch clears.
     */
    private List<PicInfo> successPics = new ArrayList<>();
    /**
     * Filled by BatchDownloadCallback and passed to OssDownloadBatchCallback together with
     * failedNames.
     */
    List<String> downloadedNames = new ArrayList<>();
    /**
     * Collects the names of failed uploads and failed batch downloads alike.
     */
    List<String> failedNames = new ArrayList<>();

    /**
     * ossBean is re-read on every call, but the shared client keeps the credentials and endpoint
     * it was built with. Default-bucket downloads read the bucket name from the latest bean. An
     * instance made while no bean was available has no client and is made anew.
     */
    public static AliOssBatchPicUtils getInstance(Context context) {
        ossBean = UserSessionUtils.getAliOssBean();
        if (instance == null || instance.ossClient == null) {
            synchronized (AliOssBatchPicUtils.class) {
                // Checked again inside the lock so that two threads which both saw no client build
                // only one instance.
                if (instance == null || instance.ossClient == null) {
                    instance = new AliOssBatchPicUtils(context);
                }
            }
        }
        return instance;
    }

    /**
     * If no OSS bean is available, the exception from reading its keys is caught and printed, and
     * ossClient stays null until getInstance makes a new instance.
     */
    public AliOssBatchPicUtils(Context context) {
        this.context = context;
        try {
            // The bean is fetched here only when the constructor is called directly, without
            // getInstance having set it first.
            if(ossBean==null){
                ossBean = UserSessionUtils.getAliOssBean();
            }
            OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(ossBean.getAccessKeyId(), ossBean.getAccessKeySecret());
            ClientConfiguration configuration = new ClientConfiguration();
            configuration.setConnectionTimeout(15 * 1000); // 连接超时时间（毫秒）
            configuration.setSocketTimeout(15 * 1000); // 读取超时时间（毫秒）
            configuration.setMaxConcurrentRequest(8); // 最大并发请求数
            configuration.setMaxErrorRetry(2); // 失败重试次数
            ossClient = new OSSClient(context, ossBean.getEndpoint(), credentialProvider, configuration);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the bucket name from the static bean last set by getInstance; no progress is reported.
     */
    public void downLoadFileFromDefaultBucket(String path, String cachePath, OssCallBack ossCallBack) {
        downLoadFile(null, ossBean.getBucketName(), path, cachePath, null, ossCallBack);
    }

    /**
     * Fetches from the given bucket without progress reporting.
     */
    public void downLoadFileFromBucket(String bucket, String path, String cachePath, OssCallBack ossCallBack) {
        downLoadFile(null, bucket, path, cachePath, null, ossCallBack);
    }

    /**
     * Starts an asynchronous fetch of object path from bucket and writes it to cachePath + path.
     * On success the absolute file path is reported through ossCallBack on the main thread, and on
     * failure the key is reported. With a null ossCallBack no request is sent at all.
     */
    public void downLoadFile(String endpoint, String bucket, String path, String cachePath, ProgressCallBack progressCallBack, OssCallBack ossCallBack) {
        // Only the newest download's task is kept; earlier tasks keep running but drop out of the
        // list.
        pendingTasks.clear();
        GetObjectRequest get = new GetObjectRequest(bucket,
                path);
        if (progressCallBack != null) {
            get.setProgressListener((request, currentSize, totalSize) -> {
                // Percent from 0 to 100: for example, 512 of 2048 bytes gives 25.0. It is posted
                // to the main looper so the callback may touch views.
                double progress = currentSize * 1.0 / totalSize * 100;
                new Handler(Looper.getMainLooper()).post(() -> {
                    progressCallBack.onProgressCallBack(progress);
                });
            });
        }
        if (ossCallBack != null) {
            OSSAsyncTask<GetObjectResult> task = ossClient.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
                @Override
                public void onSuccess(GetObjectRequest getObjectRequest, GetObjectResult getObjectResult) {
                    // The destination is checked before the body is read, so a key such as
                    // ../x.jpg fails without reading any bytes.
                    if (!isWithinFolder(cachePath, path)) {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            ossCallBack.onFailure(path);
                        });
                        return;
                    }
                    long l = getObjectResult.getContentLength();
                    // The whole object is buffered in memory, sized by the reported content
                    // length.
                    byte[] bytes = new byte[(int) l];
                    int byteread = 0;
                    // A read error, or a stream that ends early, is reported through onFailure.
                    while (byteread < l) {
                        try {
                            // read may return fewer bytes than asked for, so the loop advances the
                            // offset; a 10000-byte object might arrive as 4096, 4096 and 1808.
                            int n = getObjectResult.getObjectContent().read(bytes, byteread, (int) l - byteread);
                            if (n < 0) {
                                throw new java.io.EOFException();
                            }
                            byteread += n;
                        } catch (Exception e) {
                            // Calls this callback's own onFailure with no exceptions, so the
                            // caller gets onFailure(path) and nothing is logged.
                            onFailure(getObjectRequest, null, null);
                            return;
                        }
                    }
                    try {
                        // The file name is plain concatenation, so cachePath needs its trailing
                        // separator; without one, cache plus a.jpg writes cachea.jpg.
                        FileOutputStream fos = new FileOutputStream(cachePath + path);
                        fos.write(bytes);
                        fos.close();
                        new Handler(Looper.getMainLooper()).post(() -> {
                            ossCallBack.onSuccess(new File(cachePath + path).getAbsolutePath());
                        });

                    } catch (Exception e) {
                        onFailure(getObjectRequest, null, null);
                    }
                }

                @Override
                public void onFailure(GetObjectRequest getObjectRequest, ClientException clientException, ServiceException serviceException) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        ossCallBack.onFailure(path);
                    });
                    logOssError(clientException, serviceException);

                }
            });
            pendingTasks.add(task);

        }


    }

    /**
     * Returns true only when folder + name, resolved to a canonical path, stays under the base
     * folder. A folder ending in the separator is itself the base; one without it is a file-name
     * prefix, so its parent is the base. For example, /d/cache/ with a.jpg gives /d/cache/a.jpg
     * and passes, while ../a.jpg gives /d/a.jpg and fails. A null or empty folder uses the working
     * directory.
     */
    private static boolean isWithinFolder(String folder, String name) {
        String dir = folder == null ? "" : folder;
        try {
            File base;
            if (dir.isEmpty() || dir.endsWith(File.separator)) {
                base = new File(dir.isEmpty() ? "." : dir);
            } else {
                base = new File(dir).getAbsoluteFile().getParentFile();
            }
            // getParentFile gives null when the absolute path has no parent, and that counts as
            // outside.
            if (base == null) {
                return false;
            }
            String basePath = base.getCanonicalPath();
            // Appending the separator stops a sibling such as /d/cache2 from matching the prefix
            // /d/cache.
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            String targetPath = new File(dir + name).getCanonicalPath();
            return targetPath.startsWith(basePath);
        } catch (java.io.IOException e) {
            return false;
        }
    }

    /**
     * Either argument may be null, and nothing is logged for a null one, so internal failures
     * passed as (null, null) log nothing.
     */
    final void logOssError(ClientException e, ServiceException serviceException) {
        if (e != null) {
            e.printStackTrace();
        }
        if (serviceException != null) {
            Log.e("ErrorCode", serviceException.getErrorCode());
            Log.e("RequestId", serviceException.getRequestId());
            Log.e("HostId", serviceException.getHostId());
            Log.e("RawMessage", serviceException.getRawMessage());
        }
    }

    /**
     * Writes the bitmap to filePath + fileName at quality 100 and reports whether compression
     * succeeded. It also returns false when the target lies outside the folder or cannot be
     * opened.
     */
    public boolean saveBitmap(Bitmap bitmap, String fileName, String filePath) {
        if (!isWithinFolder(filePath, fileName)) {
            return false;
        }
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        // Any name containing png in either of these casings selects PNG, even where png is not
        // the extension: png_cover.jpg becomes PNG. Every other name is saved as JPEG.
        if (fileName.contains("png") || fileName.contains("PNG")) {
            compressFormat = Bitmap.CompressFormat.PNG;
        }
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(filePath + fileName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        boolean isSucc = bitmap.compress(compressFormat, 100, fileOutputStream);
        return isSucc;
    }

    /**
     * Starts one upload per PicInfo, from its local path to bucket under its name. The batch
     * callback is posted once the count of finished uploads reaches the list size, with the
     * instance's success and failure lists. An empty list starts nothing, so the count never
     * matches and no callback fires.
     */
    public void uploadBatch(String bucket, List<PicInfo> picInfos, OssUploadBatchCallback ossUploadBatchCallback) {
        // Resets the shared counter and lists before the new tasks start.
        pendingTasks.clear();
        finishedCount = 0;
        failedNames.clear();
        successPics.clear();



        for (PicInfo picInfo : picInfos) {
            PutObjectRequest put = new PutObjectRequest(bucket, picInfo.getName(),
                    picInfo.getPath());
            OSSAsyncTask<PutObjectResult> task = ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // Uploads finish on several worker threads, so the shared count and lists
                    // change under the instance's lock.
                    synchronized (AliOssBatchPicUtils.this) {
                        finishedCount++;
                        successPics.add(picInfo);
                        // For 3 pictures with one failure, the third completion, success or
                        // failure, makes the count 3 and posts the callback.
                        if (finishedCount == picInfos.size()) {
                            new Handler(Looper.getMainLooper()).post(() -> {
                                ossUploadBatchCallback.onOssUploadBatchCallBack(successPics, failedNames);
                            });
                        }
                    }

                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // A failed upload still counts toward completion and is named in failedNames, so
                    // the batch callback is reached even when some uploads fail.
                    synchronized (AliOssBatchPicUtils.this) {
                        finishedCount++;
                        failedNames.add(picInfo.getName());
                        if (finishedCount == picInfos.size()) {
                            new Handler(Looper.getMainLooper()).post(() -> {
                                ossUploadBatchCallback.onOssUploadBatchCallBack(successPics, failedNames);
                            });
                        }
                    }
                    logOssError(clientException, serviceException);
                }
            });
            pendingTasks.add(task);
        }


    }

    /**
     * onSuccess receives the saved file's absolute path from downLoadFile, or the path or name
     * given to UploadCallback and RequestCallback; onFailure receives the key or name.
     */
    public interface OssCallBack {
        public void onSuccess(String path);

        public void onFailure(String path);
    }

    /**
     * Receives the download progress as a percent from 0 to 100 on the main thread.
     */
    public interface ProgressCallBack {
        public void onProgressCallBack(double percent);
    }

    /**
     * Called on the main thread when every picture in an upload batch has finished; both lists
     * belong to the utils instance.
     */
    public interface OssUploadBatchCallback {
        public void onOssUploadBatchCallBack(List<PicInfo> successPics, List<String> failedNames);
    }

    /**
     * Delivered by BatchDownloadCallback once every name in a batch download has been counted.
     */
    public interface OssDownloadBatchCallback {
        public void onOssDownloadBatchCallback(List<String> finishNames, List<String> failedNames);
    }

    /**
     * Forwards a single upload's outcome to an OssCallBack on the main thread, passing the stored
     * path either way, and logs OSS errors on failure.
     */
    static class UploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
        final AliOssBatchPicUtils utils;
        final AliOssBatchPicUtils.OssCallBack callBack;
        final String path;

        UploadCallback(AliOssBatchPicUtils utils, AliOssBatchPicUtils.OssCallBack ossCallBack, String path) {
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

    /**
     * Does the same forwarding as UploadCallback for any request type, passing the stored name
     * instead of a path.
     */
    static class RequestCallback implements OSSCompletedCallback<OSSRequest, OSSResult> {
        final AliOssBatchPicUtils utils;
        final AliOssBatchPicUtils.OssCallBack callback;
        final String name;

        RequestCallback(AliOssBatchPicUtils utils, AliOssBatchPicUtils.OssCallBack ossCallBack, String name) {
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

    /**
     * Handles one item of a batch download: it saves the picture as name under savePath and counts
     * it on the shared utils state. names is used only for its size, which is the count that ends
     * the batch.
     */
    static class BatchDownloadCallback implements OSSCompletedCallback<GetObjectRequest, GetObjectResult> {
        final AliOssBatchPicUtils utils;
        final String name;
        final List names;
        final String savePath;
        final AliOssBatchPicUtils.OssDownloadBatchCallback callback;

        BatchDownloadCallback(AliOssBatchPicUtils utils, String name, String savePath, List names, AliOssBatchPicUtils.OssDownloadBatchCallback ossDownloadBatchCallback) {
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
                this.utils.failedNames.add(this.name);
                // With names of size 3, the callback is posted by whichever outcome raises the
                // count to 3.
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
            Bitmap bitmap = BitmapFactory.decodeStream(getObjectResult.getObjectContent());
            try {
                // The stream is closed once decoding has consumed it; a close error is ignored
                // because the bitmap is already in memory.
                getObjectResult.getObjectContent().close();
            } catch (IOException e) {
            }
            if (bitmap != null && this.utils.saveBitmap(bitmap, this.name, this.savePath)) {
                synchronized (this.utils) {
                    this.utils.finishedCount++;
                    this.utils.downloadedNames.add(this.name);
                    if (this.utils.finishedCount == this.names.size()) {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            callback.onOssDownloadBatchCallback(utils.downloadedNames, utils.failedNames);
                        });
                    }
                }
            } else {
                // Decode or save failures go through onFailure with no exceptions, so they are
                // counted and named but not logged.
                onFailure(getObjectRequest, null, null);
            }
        }
    }
}
