/*
 * Queues JSON payloads and file paths in a local database and uploads them on a dedicated worker
 * thread. addJsonData and addFilePath store a record and trim the store to the configured cap.
 * When the config asks for immediate upload, they also post message 0 to the handler, whose thread
 * runs uploadPending. That pass sends the error count and then each queued record through
 * httpClient. cancel stops a running pass between records, release tears down the thread, store
 * and client, and fetchConfig is a separate static path that fetches and caches remote
 * configuration.
 */
package com.quavador.gourd;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import app.util.DebugLog;
import com.quavador.common.FileUtils;
import app.util.LogTagBuilder;

import com.quavador.gourd.database.DataBean;
import com.quavador.gourd.database.DataStore;
import com.quavador.gourd.http.HttpManager;
import com.quavador.gourd.http.RequestInterceptor;
import com.quavador.gourd.util.NetworkUtils;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.json.JSONException;
import org.json.JSONObject;

class Proxy {
    private static String logTag = LogTagBuilder.buildTag(null);
    /**
     * Written by cancel from any thread and read by the upload loop on the worker thread, hence
     * volatile; each pass resets it to false before it starts, so only a cancel made during a pass
     * takes effect.
     */
    private volatile boolean cancelled = false;
    private ConstantValue uploadConfig;
    private HandlerThread workerThread;
    private Handler handler;
    private DataStore dataStore;
    private Context context;
    private HttpManager httpClient;


    /**
     * The worker thread is started last, by initHandler, so an upload can only run once the store,
     * client and network helper exist; the store's tables are created inside the DataStore
     * constructor before the store is handed to the client.
     */
    Proxy(Context context, ConfigBuilder configBuilder, EncodeListener listener) {
        workerThread = new HandlerThread("proxy");
        this.context = context;
        httpClient = new HttpManager();
        uploadConfig = configBuilder.getConfig();

        RequestInterceptor requestInterceptor = new RequestInterceptor(uploadConfig.getAppKey(),
                uploadConfig.getAppSecret());
        httpClient.setUrlProvider(requestInterceptor);

        // uploadPending calls NetworkUtils.isNetworkConnected, so the helper is initialised here,
        // before the worker thread exists.
        NetworkUtils.init(this.context);

        // 设置超时
        httpClient.setConnectTimeout(uploadConfig.getConnectTimeout());
        httpClient.setReadTimeout(uploadConfig.getReadTimeout());
        dataStore = new DataStore(context, uploadConfig.getDbName());
        httpClient.setDataStore(dataStore);
        httpClient.setListener(listener);


        initHandler();
    }

    /**
     * Only called after a record is stored; with the immediate flag off, records wait until
     * requestUpload is called.
     */
    private void triggerUploadIfEnabled() {
        if (uploadConfig.isImmediately()) {
            requestUpload();
        }
    }

    /**
     * Returns the JSON with an isCloud field added, e.g. {"a":1} with true becomes
     * {"a":1,"isCloud":true}; an empty string or text that fails to parse comes back unchanged,
     * without the flag.
     */
    private static String withCloudFlag(String json, boolean isCloud) {
        if (TextUtils.isEmpty(json)) {
            return json;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            jsonObject.put("isCloud", isCloud);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return json;
        }
    }

    /**
     * Blocks the caller until the network fetch finishes, because get waits on the task run by the
     * new thread. A non-empty reply is cached under key config and returned with isCloud true.
     * When offline or the reply is empty, the cached copy is returned with isCloud false, which is
     * an empty string if nothing was cached. Any exception yields null.
     */
    public static String fetchConfig(final Context context, final DataPacket requestBean) {
        try {
            NetworkUtils.init(context);
            final SharedPreferences preferences = context.getSharedPreferences("UploadConfig", Context.MODE_PRIVATE);
            if (!NetworkUtils.isNetworkConnected()) {
                return withCloudFlag(preferences.getString("config", ""), false);
            } else {
                FutureTask<String> initFutureTask = new FutureTask<>(new Callable<String>() {

                    @Override
                    public String call() throws Exception {
                        return HttpManager.getInitInfo(requestBean);
                    }

                });
                new Thread(initFutureTask).start();
                String initInfo = initFutureTask.get();
                if (!TextUtils.isEmpty(initInfo)) {
                    preferences.edit().putString("config", initInfo).apply();
                    return withCloudFlag(initInfo, true);
                }
                return withCloudFlag(preferences.getString("config", ""), false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Runs after each insert; DataStore drops at most one row per call, so one trim per insert
     * keeps the table at the cap once it is reached.
     */
    private void trimCache() {
        dataStore.enforceLimit(uploadConfig.getMaxCacheNums());
    }

    private void initHandler() {
        workerThread.start();
        handler = new Handler(workerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Message 0 from requestUpload is the only one handled; the catch keeps a failing
                // pass from propagating out of handleMessage.
                switch (msg.what) {
                    case 0:
                        try {
                            uploadPending();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                }
            }
        };
    }

    /**
     * Synchronized on this Proxy, so passes never overlap. A nonzero error count, the number of
     * rows the store dropped to stay under its cap, is reported first. Records are then sent in
     * the order getAllRecords returns them, with a 50 ms pause after each record that is sent.
     */
    private synchronized void uploadPending() {
        if (!NetworkUtils.isNetworkConnected()) {
            DebugLog.error(logTag , "Network is not connected, return...");
            return;
        }
        cancelled = false;

        int errorCount = dataStore.getErrorCount();

        List<DataBean> dataBeans = dataStore.getAllRecords();

        if (errorCount > 0) {
            String infoJson = ErrorCountReport.build(uploadConfig.getAppKey(), errorCount);

            httpClient.sendInfo(infoJson);

        }
        if (dataBeans != null && dataBeans.size() > 0) {
            for (DataBean info : dataBeans) {
                // Checked once per record, so a cancel stops the loop before the next record, not
                // in the middle of a send.
                if (cancelled) {
                    return;
                }
                // Records typed json go out as data; any other type is handled as a file record.
                if (info.getType().equals("json")) {
                    httpClient.sendData(info);
                } else {
                    String jsonStr = info.getJsonStr();
                    String realFilePath = info.getFilePath();
                    // An empty path ends the whole pass, not just this record; later records wait
                    // for the next pass.
                    if (TextUtils.isEmpty(realFilePath)) {
                        DebugLog.error(logTag, "realFilePath null, return...");
                        return;
                    }
                    // Skipped while HttpManager.pendingJsons holds this record's string, and the
                    // record stays in the store.
                    if (HttpManager.pendingJsons.contains(jsonStr)) {
                        continue;
                    }
                    // A record whose file no longer exists is deleted from the store instead of
                    // being sent.
                    if (!FileUtils.exists(realFilePath)) {
                        dataStore.removeRecord(info.getId());
                        continue;
                    }

                    // The flag is not stored in the database, so it is copied from the config onto
                    // each bean just before sending.
                    info.setAutoDeleFile(uploadConfig.isAutoDeleFile());
                    httpClient.sendSeed(info);
                }
                SystemClock.sleep(50);
            }
        }
    }

    /**
     * Duplicates are found by comparing the path with the stored string of every record, file or
     * json. A duplicate is not stored again, but it still triggers an upload when immediate upload
     * is on.
     */
    public void addFilePath(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        try {
            List<DataBean> dataBeans = dataStore.getAllRecords();
            boolean exists = false;
            for (DataBean bean : dataBeans) {
                if (filePath.equals(bean.getJsonStr())) {
                    exists = true;
                    break;
                }
            }

            if (!exists) {
                dataStore.addFileRecord(filePath);
                trimCache();
            }

            triggerUploadIfEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Unlike addFilePath, stores the payload without checking for duplicates.
     */
    public void addJsonData(String infoJson) {
        if (TextUtils.isEmpty(infoJson)) {
            return;
        }
        try {
            dataStore.addJsonRecord(infoJson);

            trimCache();

            triggerUploadIfEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the builder from the current config and returns its JSON; nothing is stored or sent.
     */
    public String execute(LogRecordBuilder logRecord) {
        logRecord.applyConfig(uploadConfig);
        return logRecord.toJsonString();
    }


    /**
     * The finally block clears every field even if a shutdown step throws. Afterwards
     * requestUpload, cancel, addJsonData and addFilePath hit null fields, and their catch blocks
     * only print the exception.
     */
    public void release() {
        try {
            workerThread.quit();
            dataStore.close();
            httpClient.release();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            httpClient = null;
            dataStore = null;
            workerThread = null;
            handler = null;
            uploadConfig = null;
            context = null;
        }
    }

    /**
     * Each call queues one more message, so repeated calls run repeated passes one after another
     * on the worker thread.
     */
    public void requestUpload() {
        try {
            handler.sendEmptyMessage(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the flag the upload loop checks and asks the client to cancel its requests; a pass that
     * has not yet started resets the flag and runs anyway.
     */
    public void cancel() {
        try {
            cancelled = true;
            httpClient.cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
