/*
 * Bundles the settings AnalysisMonitorImpl needs to configure its uploader into an object whose
 * fields are set only by the constructor. AnalysisParamBuilder collects the values through chained
 * setters, and build passes the builder to the constructor, which copies each field across. The
 * result has getters only, so later builder calls do not change a built instance.
 */
package com.quavador.analysis;

import android.content.Context;

public final class AnalysisParam {
    private Context context;
    private String uploadUrl;
    private int logId;
    private String project;
    private String productId;
    private String callerType;
    private String deviceId;
    private String sdkVersion;
    private boolean logcatDebugable;
    private String logfilePath;
    private boolean uploadImmediately;
    private int maxCacheNum;

    /**
     * Fields the builder never set arrive as Java defaults: null for references, 0 for logId and
     * maxCacheNum, and false for both flags.
     */
    public AnalysisParam(AnalysisParamBuilder analysisParamBuilder) {
        context = analysisParamBuilder.context;
        uploadUrl = analysisParamBuilder.uploadUrl;
        logId = analysisParamBuilder.logId;
        project = analysisParamBuilder.project;
        callerType = analysisParamBuilder.callerType;
        productId = analysisParamBuilder.productId;
        deviceId = analysisParamBuilder.deviceId;
        sdkVersion = analysisParamBuilder.sdkVersion;
        logcatDebugable = analysisParamBuilder.logcatDebugable;
        logfilePath = analysisParamBuilder.logfilePath;
        uploadImmediately = analysisParamBuilder.uploadImmediately;
        maxCacheNum = analysisParamBuilder.maxCacheNum;
    }

    /**
     * Decides in AnalysisMonitorImpl.start whether logfilePath is passed as the uploader's debug
     * tag.
     */
    public final boolean getLogcatDebugable() {
        return logcatDebugable;
    }

    public final Context getContext() {
        return context;
    }

    public final String getUploadUrl() {
        return uploadUrl;
    }

    public final int getLogId() {
        return logId;
    }

    public final String getProject() {
        return project;
    }

    public final String getProductId() {
        return productId;
    }

    public final String getCallerType() {
        return callerType;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    public final String getSdkVersion() {
        return sdkVersion;
    }

    public final String getLogfilePath() {
        return logfilePath;
    }

    public final boolean getUploadImmediately() {
        return uploadImmediately;
    }

    /**
     * Stays 0 unless the builder called withDefaultMaxCacheNum; the value becomes the uploader's
     * maximum cache count.
     */
    public final int getMaxCacheNum() {
        return maxCacheNum;
    }

    /**
     * Includes the context and the device and product ids, so the string logged by
     * AnalysisMonitorImpl carries all of them.
     */
    @Override
    public final String toString() {
        return "AnalysisParam{" +
                "context=" + context +
                ", uploadUrl='" + uploadUrl + '\'' +
                ", logID=" + logId +
                ", project='" + project + '\'' +
                ", callerType='" + callerType + '\'' +
                ", productId='" + productId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", sdkVersion='" + sdkVersion + '\'' +
                ", logcatDebugable=" + logcatDebugable +
                ", logfilePath='" + logfilePath + '\'' +
                ", uploadImmediately=" + uploadImmediately +
                ", maxCacheNum=" + maxCacheNum +
                '}';
    }

    /**
     * Mutable and reusable: each build call makes a new AnalysisParam from the current values. One
     * builder can therefore produce several params that differ only in the fields changed between
     * calls.
     */
    public static final class AnalysisParamBuilder {
        private Context context;
        private String uploadUrl;
        private int logId;
        private String project;
        private String productId;
        private String callerType;
        private String deviceId;
        private String sdkVersion;
        private boolean logcatDebugable;
        private String logfilePath;
        private boolean uploadImmediately;
        private int maxCacheNum;

        /**
         * Sets the cache limit to 100. No setter takes an arbitrary value, so the only choices are
         * this call or the default 0.
         */
        public final AnalysisParamBuilder withDefaultMaxCacheNum() {
            maxCacheNum = 100;
            return this;
        }

        /**
         * No default is applied, so a builder that skips this call yields logId 0.
         */
        public final AnalysisParamBuilder setLogId(int logId) {
            this.logId = logId;
            return this;
        }

        public final AnalysisParamBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public final AnalysisParamBuilder setUploadUrl(String uploadUrl) {
            this.uploadUrl = uploadUrl;
            return this;
        }

        public final AnalysisParamBuilder setLogcatDebugable(boolean logcatDebugable) {
            this.logcatDebugable = logcatDebugable;
            return this;
        }

        public final AnalysisParamBuilder setProject(String project) {
            this.project = project;
            return this;
        }

        /**
         * When true, AnalysisMonitorImpl.start enables immediate upload on the uploader
         * configuration.
         */
        public final AnalysisParamBuilder setUploadImmediately(boolean uploadImmediately) {
            this.uploadImmediately = uploadImmediately;
            return this;
        }

        /**
         * Performs no validation: unset or null values pass straight through to the param.
         */
        public final AnalysisParam build() {
            return new AnalysisParam(this);
        }

        public final AnalysisParamBuilder setCallerType(String callerType) {
            this.callerType = callerType;
            return this;
        }

        public final AnalysisParamBuilder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public final AnalysisParamBuilder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public final AnalysisParamBuilder setSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public final AnalysisParamBuilder setLogfilePath(String logfilePath) {
            this.logfilePath = logfilePath;
            return this;
        }
    }
}
