/*
 * Runs uploads on a private worker thread. The constructor builds a Proxy from the config and
 * listener, starts a HandlerThread, and only then marks the instance initialized. Callers queue
 * work as Handler messages (a JSON record as what 1, a file description as what 2, an upload
 * request as what 3), and the worker hands each to the Proxy in send order. Public methods are
 * synchronized and refuse to act after release, which shuts the thread down and drops all
 * references. getConfigInfo is a static request that needs no instance.
 */
package com.quavador.gourd;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import app.util.DebugLog;
import app.util.LogTagBuilder;

/**
 * Gourd (葫芦)
 */
public class Gourd {


    private static String logTag = LogTagBuilder.buildTag(null);
    private Handler handler;
    private Proxy proxy;
    private HandlerThread handlerThread = new HandlerThread("gourd");
    /**
     * Set only after initHandler and cleared first by release, so the guarded methods log an error
     * instead of reaching the handler and proxy that release nulls.
     */
    private volatile boolean initialized = false;

    private Gourd(Context context, ConfigBuilder config, EncodeListener listener) {
        proxy = new Proxy(context, config, listener);
        DebugLog.debug(logTag,"init = " + config.getConfig().toString());
        initHandler();
        initialized = true;
    }

    /**
     * 请求配置信息
     */
    public static String getConfigInfo(Context context, DataPacket dataPacket) {
        // Runs synchronously on the calling thread, not on the worker, and starts DebugLog file
        // logging with no tag.
        DebugLog.startFileLogging(null);
        String configInfo = Proxy.fetchConfig(context, dataPacket);
        DebugLog.debug(logTag,"getConfigInfo = " + configInfo);
        return configInfo;
    }

    public static Gourd create(Context context, ConfigBuilder config, EncodeListener listener) {
        return new Gourd(context, config, listener);
    }

    private void initHandler() {
        handlerThread.start();
        // Bound to the worker looper, so each proxy call below runs one at a time in send order.
        // The catch logs any failure so it does not propagate out of the looper.
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                try {
                    switch (msg.what) {
                        case 1:
                            String jsonStr = msg.getData().getString("UploadJson");
                            proxy.addJsonData(jsonStr);
                            break;
                        case 2:
                            String filePath = msg.getData().getString("UploadFile");
                            proxy.addFilePath(filePath);
                            break;
                        case 3:
                            proxy.requestUpload();
                            break;
                        case 4:
                            proxy.cancel();
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    DebugLog.error(logTag,"handleMessage get a crash...");
                }
            }
        };
    }

    public synchronized void release() {
        DebugLog.debug(logTag,"release...");
        initialized = false;
        try {
            // quit discards messages not yet handled, so pending uploads are dropped. cancel and
            // release then run on the caller thread, and finally nulls the references even if one
            // of them throws.
            handlerThread.quit();
            proxy.cancel();
            proxy.release();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            proxy = null;
            handlerThread = null;
            handler = null;
        }
    }

    /**
     * 上传Json日志
     */
    public synchronized void uploadJson(LogRecordBuilder builder) {
        if (!initialized) {
            DebugLog.error(logTag,"must init first...");
        } else {
            // Serialising runs on the caller thread; only the resulting string crosses to the
            // worker.
            String jsonStr = proxy.execute(builder);
            DebugLog.debug(logTag,"cache jsonStr = " + jsonStr);
            Message message = new Message();
            message.what = 1;
            Bundle bundle = new Bundle();
            bundle.putString("UploadJson", jsonStr);
            message.setData(bundle);
            handler.sendMessage(message);
        }
    }

    /**
     * 上传文件
     */
    public synchronized void uploadFile(FileBuilder file) {
        if (!initialized) {
            DebugLog.error(logTag,"must init first...");
        } else {
            String jsonStr = file.toJsonString();
            Message message = new Message();
            message.what = 2;
            Bundle bundle = new Bundle();
            bundle.putString("UploadFile", jsonStr);
            message.setData(bundle);
            handler.sendMessage(message);
        }
    }

    public synchronized void uploadFilePath(String filePath) {
        FileBuilder fileBuilder = new FileBuilder();
        fileBuilder.setPath(filePath);
        // Relies on uploadFile for the initialized check; the monitor is reentrant, so this nested
        // synchronized call does not block.
        uploadFile(fileBuilder);
    }

    public synchronized void start() {
        if (!initialized) {
            DebugLog.error(logTag,"must init first...");
        } else {
            DebugLog.debug(logTag,"start...");
            // Cancel runs at once on this thread, before the request is queued. Records and files
            // already queued still reach the proxy before the upload request does.
            proxy.cancel();
            handler.sendEmptyMessage(3);
        }
    }



}
