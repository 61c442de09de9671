/*
 * Reports analytics records through a Gourd uploader whose settings are fixed at construction from
 * an AnalysisParam. start builds a fresh uploader from those settings, report turns its arguments
 * into a validated LogRecordBuilder and hands it to the uploader, and stop releases it. Before
 * start and after stop, report still builds and validates records but uploads nothing, because
 * gourd is null or enabled is false.
 */
package com.quavador.analysis;

import android.content.Context;
import android.text.TextUtils;

import com.quavador.auth.AuthManager;
import com.quavador.common.DuiLogger;
import com.quavador.gourd.ConfigBuilder;
import com.quavador.gourd.Gourd;
import com.quavador.gourd.LogRecordBuilder;
import com.quavador.lite.GlobalConfig;
import com.quavador.lite.LogState;

import java.util.Map;

import org.json.JSONObject;

public final class AnalysisMonitorImpl implements AnalysisMonitor {
    private final Context context;

    private final String uploadUrl;
    private final int logId;
    private final String project;
    private final String callerType;
    private final String productId;
    private final String deviceId;
    private final String sdkVersion;
    private final boolean logcatDebugable;
    private final String logfilePath;
    private final boolean uploadImmediately;
    private final int maxCacheNum;

    /**
     * Created by start and set back to null by stop. start and stop are synchronized on this
     * instance, while report reads the field without the lock.
     */
    private Gourd gourd;
    private boolean enabled = true;

    private AnalysisMonitorImpl(AnalysisParam analysisParam) {
        context = analysisParam.getContext();
        uploadUrl = analysisParam.getUploadUrl();
        logId = analysisParam.getLogId();
        project = analysisParam.getProject();
        callerType = analysisParam.getCallerType();
        productId = analysisParam.getProductId();
        deviceId = analysisParam.getDeviceId();
        sdkVersion = analysisParam.getSdkVersion();
        logcatDebugable = analysisParam.getLogcatDebugable();
        logfilePath = analysisParam.getLogfilePath();
        uploadImmediately = analysisParam.getUploadImmediately();
        maxCacheNum = analysisParam.getMaxCacheNum();
        DuiLogger.debug(AnalysisMonitorImpl.class.getSimpleName(), "AnalysisParam " + analysisParam.toString());
    }

    /**
     * Fills every setting from global state at construction time: context and log server from
     * GlobalConfig, product and device ids from AuthManager's current auth info, and logging flags
     * from LogState. It also turns immediate upload on and sets a cache limit of 100 through
     * withDefaultMaxCacheNum. Later changes to those globals do not reach this instance.
     */
    public AnalysisMonitorImpl() {
        this(new AnalysisParam.AnalysisParamBuilder()
                .setContext(GlobalConfig.getContext())
                .setUploadUrl(GlobalConfig.logServerUrl)
                .setLogId(129)
                .setProject("duilite_master_monitor")
                .setCallerType("duilite")
                .setProductId(AuthManager.getInstance().getAuthInfo().getProductId())
                .setDeviceId(AuthManager.getInstance().getAuthInfo().getDeviceId())
                .setSdkVersion("2.9.3")
                .setLogcatDebugable(LogState.logcatDebuggable)
                .setLogfilePath(LogState.logFilePath)
                .setUploadImmediately(true)
                .withDefaultMaxCacheNum()
                .build());
    }

    /**
     * 设置关闭上报功能
     */
    @Override
    public final synchronized void stop() {
        enabled = false;
        // The uploader is released and dropped, so report finds null afterwards and a later start
        // must build a new one.
        if (gourd != null) {
            gourd.release();
            gourd = null;
        }
    }

    /**
     * 自采埋点上报接口
     *
     * @param tag       TAG
     * @param level     事件等级
     * @param module    模块
     * @param recordId  记录ID，可以是 null
     * @param input     输入，可以是 null
     * @param output    输出，可以是 null
     * @param msgObject 类型字段
     */
    @Override
    public final void report(String tag, String level, String module, String recordId, JSONObject input, JSONObject output, Map<String, Object> msgObject) {
        LogRecordBuilder recordBuilder = LogRecordBuilder.create();

        recordBuilder.setTag(tag);
        recordBuilder.setLevel(level);
        recordBuilder.setModule(module);
        if (recordId != null) {
            recordBuilder.setRecordId(recordId);
        }
        if (input != null) {
            recordBuilder.setInput(input);
        }
        if (output != null) {
            recordBuilder.setOutput(output);
        }
        // msgObject must not be null, since isEmpty is called on it directly; an empty map adds no
        // extra fields.
        if (!msgObject.isEmpty()) {
            DuiLogger.debug(AnalysisMonitorImpl.class.getSimpleName(), "msgObject: " + msgObject.toString());
            for (String key : msgObject.keySet()) {
                // The value under upload_entry must be a Map<String, Object>; its entries are put
                // at the record's top level, while every other key goes in as a message field. For
                // example, {upload_entry={a=1}, b=2} yields top-level a=1 and message field b=2.
                if (TextUtils.equals(key, "upload_entry")) {
                    Map<String, Object> map = (Map<String, Object>) msgObject.get(key);
                    for (String mapKey : map.keySet()) {
                        recordBuilder.put(mapKey, map.get(mapKey));
                    }
                } else {
                    recordBuilder.putMessageField(key, msgObject.get(key));
                }
            }
        }

        LogRecordBuilder record = recordBuilder.validate();

        // Reads the field once into a local so that the null check and the upload call use the
        // same reference.
        Gourd uploader = gourd;
        if (uploader != null && enabled) {
            uploader.uploadJson(record);
        }

    }

    /**
     * 开启上报功能
     */
    @Override
    public final synchronized void start() {
        enabled = true;
        ConfigBuilder builder = new ConfigBuilder(logId)
                .setProject(project)
                .setProductId(productId)
                .setDeviceId(deviceId)
                .setVersion(sdkVersion)
                .setCallerType(callerType)
                .setCallerVersion(sdkVersion)
                .setBaseUrl(uploadUrl)
                .setMaxCacheNums(maxCacheNum);

        if (uploadImmediately) {
            builder.enableImmediately();
        }

        if (logcatDebugable) {
            builder.setDebugTag(logfilePath);
        }

        DuiLogger.debug(AnalysisMonitorImpl.class.getSimpleName(), "init : " + builder.toString());
        // Any earlier uploader is released first, so calling start twice leaves only one live
        // instance.
        if (gourd != null) {
            gourd.release();
            gourd = null;
        }

        gourd = Gourd.create(context, builder, null);
    }
}
