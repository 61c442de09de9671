/*
 * Collects upload settings into a single ConstantValue: the constructor fixes the log id, and each
 * chained setter writes one field and returns the builder. Gourd.create takes the finished builder
 * and reads the settings through getConfig. setDebugTag is the one setter that acts at once
 * instead of storing a value.
 */
package com.quavador.gourd;

import app.util.DebugLog;

public class ConfigBuilder {

    /**
     * getConfig returns this same instance on every call, so setters invoked after it was handed
     * out still change what its holders see.
     */
    private ConstantValue config = new ConstantValue();

    public ConfigBuilder(int logId) {
        this.config.setLogId(logId);
    }

    /**
     * 每条数据都即刻上传
     */
    public ConfigBuilder enableImmediately() {
        this.config.setImmediately(true);
        return this;
    }

    public ConstantValue getConfig() {
        return config;
    }

    /**
     * 开启SDK打印tag
     */
    public ConfigBuilder setDebugTag(String tag) {
        // Nothing is stored here: DebugLog file logging starts right away with this tag.
        DebugLog.startFileLogging(tag);
        return this;
    }

    /**
     * 产品名称
     */
    public ConfigBuilder setCallerType(String callerType) {
        this.config.setCallerType(callerType);
        return this;
    }

    /**
     * 产品名称对应的版本
     */
    public ConfigBuilder setCallerVersion(String callerVersion) {
        this.config.setCallerVersion(callerVersion);
        return this;
    }


    /**
     * 当文件上传失败时是否将缓存的log文件删除
     */
    public ConfigBuilder setDeleFileWhenNetError(boolean deleFileWhenNetError) {
        this.config.setDeleFileWhenNetError(deleFileWhenNetError);
        return this;
    }

        /**
         * 这个参数将作为db名的一部分
         */
    public  ConfigBuilder setDbName(String dbName){
        // Stored as given; ConstantValue.getDbName prefixes it with the log id, so log id 7 and
        // "main" give "7_main".
        this.config.setDbName(dbName);
        return this;
    }

    public ConfigBuilder setDeviceId(String deviceId) {
        this.config.setDeviceId(deviceId);
        return this;
    }

    public ConfigBuilder setBaseUrl(String baseUrl) {
        this.config.setBaseUrl(baseUrl);
        return this;
    }

    public ConfigBuilder setMaxCacheNums(int maxCacheNums) {
        this.config.setMaxCacheNums(maxCacheNums);
        return this;
    }

    public ConfigBuilder setProductId(String productId) {
        this.config.setProductId(productId);
        return this;
    }

    public ConfigBuilder setProject(String project) {
        this.config.setProject(project);
        return this;
    }

    public ConfigBuilder setVersion(String version) {
        this.config.setVersion(version);
        return this;
    }


}
