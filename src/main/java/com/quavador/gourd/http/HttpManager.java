/*
 * Sends logs to a server over blocking calls: getInitInfo posts device config requests, sendInfo
 * and sendData post JSON strings, and sendSeed uploads a file as multipart. setUrlProvider, setUrl
 * and setDataStore have to be called before any instance send, since each send builds its URL from
 * urlProvider and url and reports its result to dataStore. A send counts as done on 200 or any
 * 4xx. Only then, or for a failed seed when reportFailed is set, is the stored record removed.
 * Exceptions from a send are printed and never thrown to the caller.
 */
package com.quavador.gourd.http;

import app.util.DebugLog;
import com.quavador.common.FileUtils;
import app.util.LogTagBuilder;

import com.quavador.gourd.DataPacket;
import com.quavador.gourd.EncodeListener;
import com.quavador.gourd.database.DataBean;
import com.quavador.gourd.database.DataStore;

import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpManager
{
    private final static String TAG = LogTagBuilder.buildTag("HTTP");
    /**
     * Static, so it is shared by every HttpManager; it holds the JSON of seeds being uploaded, and
     * each constructor replaces it with an empty list.
     */
    public volatile static CopyOnWriteArrayList<String> pendingJsons;
    /**
     * Static as well, so setReportFailed on one instance changes it for all of them.
     */
    private static boolean reportFailed = false;
    private EncodeListener listener;
    private RequestInterceptor urlProvider;
    private DataStore dataStore;
    private DzHttpClient client;
    /**
     * Static, so setUrl on any instance sets the base for every instance.
     */
    private static String url = null;
    private int connectTimeout;
    private int readTimeout;

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public HttpManager() {
        client = new DzHttpClient();
        pendingJsons = new CopyOnWriteArrayList<String>();
    }

    private boolean isSuccess(Response response) {
        if (response != null) {
            // Any 4xx code counts as success, so sendData and sendSeed drop the record instead of
            // keeping it; codes such as 201, 302 or 500, and a null response, count as failure.
            if (response.getCode() == 200 || (response.getCode() >= 400 && response.getCode() < 500)) {
                DebugLog.debug(TAG, "send success");
                return true;
            } else {
                DebugLog.debug(TAG, "send error -> " + response.getCode());
                return false;
            }
        } else {
            DebugLog.debug(TAG, "send error -> response is null!");
            return false;
        }
    }


    /**
     * Posts one object per logId (logId, productId, deviceId). For example, logIds {3, 7} give two
     * objects, and no logIds post "[]". Returns the body on a 200, else null.
     */
    public static String getInitInfo(DataPacket packet) {

        JSONArray jsonArray = new JSONArray();
        try {
            int[] logIds = packet.getLogIds();
            if (logIds != null && logIds.length > 0) {
                for (int logId : logIds) {
                    JSONObject object = new JSONObject();
                    object.put("logId", logId);
                    object.put("productId", packet.getProductId());
                    object.put("deviceId", packet.getDeviceId());
                    jsonArray.put(object);
                }
            }
        } catch (JSONException e) {
            // A JSON error stops filling the array, but the request still goes out with whatever
            // objects were already added.
            e.printStackTrace();
        }

        try {
            Request request = new Request.Builder()
                    .url(RequestInterceptor.resolveInitUrl(packet))
                    .tag("ConfigInfo")
                    .timeOut(packet.getTimeOut())
                    .addHeader("Content-Type", "application/json")
                    .post(new StringRequestBody().setContent(jsonArray.toString()))
                    .build();

            // Uses a new client rather than an instance's, so it can run from this static method
            // and cancelAll does not reach it.
            Response response = new DzHttpClient().newCall(request).execute();
            if (response != null) {
                // Unlike isSuccess, only 200 is accepted here, so a 4xx gives null.
                if (response.getCode() == 200) {
                    String result = response.bodyString();
                    DebugLog.debug(TAG, "getInitInfo success -> " + result);
                    return result;
                } else {
                    DebugLog.debug(TAG, "getInitInfo error -> " + response.getCode());
                }
            } else {
                DebugLog.debug(TAG, "getInitInfo error -> response is null!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 设置编码监听器
     */
    public void setListener(EncodeListener listener) {
        this.listener = listener;
    }


    /**
     * 取消所有任务
     */
    public void cancelAll() {
        try {
            // Clearing the marks lets the same seeds pass the duplicate check again later.
            pendingJsons.clear();
            client.getDispatcher().cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 释放资源
     */
    public void release() {
        // Because pendingJsons is static, setting it to null here also clears it for every other
        // HttpManager until a new one is constructed.
        cancelAll();
        client = null;
        dataStore = null;
        pendingJsons = null;
    }


    /**
     * 发送信息
     */
    public void sendInfo(String jsonStr) {
        try {
            StringRequestBody requestBody = new StringRequestBody().setContent(jsonStr);
            Request request = new Request.Builder()
                    .url(urlProvider.resolveInfoUrl(url))
                    .tag(this)
                    .addHeader("Content-Type", "application/json")
                    .post(requestBody)
                    .build();
            Response response = client.newCall(request).execute();
            // A successful info post resets the store's error count; on failure nothing is
            // changed.
            if (isSuccess(response)) {
                dataStore.resetErrorCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 发送数据
     */
    public void sendData(DataBean dataBean) {
        DebugLog.debug(TAG, "sendData...");
        try {
            StringRequestBody requestBody = new StringRequestBody().setContent(dataBean.getJsonStr());
            Request request = new Request.Builder()
                    .url(urlProvider.resolveDataUrl(url))
                    .tag(this)
                    .addHeader("Content-Type", "application/json")
                    .post(requestBody)
                    .build();
            Response response = client.newCall(request).execute();
            if (isSuccess(response)) {
                // Only a successful send deletes the record, so a failed one stays in the store.
                dataStore.deleteById(dataBean.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置 DataStore
     */
    public void setDataStore(DataStore dataStore) {
        this.dataStore = dataStore;
    }

    public void setReportFailed(boolean reportFailed) {
        this.reportFailed = reportFailed;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 设置 请求前缀
     */
    public void setUrlProvider(RequestInterceptor provider) {
        this.urlProvider = provider;
    }


    /**
     * 发送文件
     */
    public void sendSeed(DataBean dataBean) {
        DebugLog.debug(TAG, "send seed...");
        try {
            File file = new File(dataBean.getFilePath());
            // A missing file is dropped without touching the stored record.
            if (!FileUtils.isFile(file.getPath())) {
                DebugLog.error(TAG, "file is null, drop...");
                return;
            }
            // The bean's JSON string is the key, so a second sendSeed for the same bean while the
            // first is still marked is dropped.
            if (pendingJsons.contains(dataBean.getJsonStr())) {
                DebugLog.error(TAG, "file is duplicate, drop...");
                return;
            }
            // Both result branches below, and a failure, remove this mark again.
            pendingJsons.add(dataBean.getJsonStr());

            //编码文件
            FileRequestBody requestBody = new FileRequestBody()
                    .setMediaType("multipart/form-data")
                    .setFileConfig(dataBean.getJsonStr())
                    .setEncoder(listener)
                    .addFile(file);

            Request request = new Request.Builder()
                    .url(urlProvider.resolveSeedUrl(url))
                    .tag(this)
                    .post(requestBody)
                    .build();

            //上传文件
            Response response = client.newCall(request).execute();
            if (isSuccess(response)) {
                DebugLog.debug(TAG, "send seed success");
                // On success the record is removed, and the file too when the bean allows
                // auto-delete.
                dataStore.removeRecord(dataBean.getId());
                if (dataBean.isAutoDeleFile()) {
                    DebugLog.debug(TAG, "send seed success");
                    FileUtils.delete(dataBean.getFilePath());
                }
                pendingJsons.remove(dataBean.getJsonStr());
            } else {
                DebugLog.debug(TAG, "send seed error");
                // With reportFailed set, a failed seed is discarded like a sent one; otherwise its
                // record stays in the store.
                if (reportFailed) {
                    dataStore.removeRecord(dataBean.getId());
                    if (dataBean.isAutoDeleFile()) {
                        DebugLog.debug(TAG, "send seed error");
                        FileUtils.delete(dataBean.getFilePath());
                    }
                }
                pendingJsons.remove(dataBean.getJsonStr());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The null check covers release having set the shared list to null while this upload
            // ran.
            if (pendingJsons != null) pendingJsons.remove(dataBean.getJsonStr());
        }
    }


}
