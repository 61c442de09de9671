/*
 * Defines the start, report and stop contract for event reporting. It also supplies a shared
 * do-nothing implementation for callers that need a monitor but must not upload anything.
 */
package com.quavador.analysis;

import java.util.Map;

import org.json.JSONObject;

public interface AnalysisMonitor {

    /**
     * 停止埋点上报
     */
    void stop();

    /**
     * 自采埋点上报
     *
     * @param tag       TAG
     * @param level     事件等级
     * @param module    模块
     * @param recordId  记录ID
     * @param input     输入
     * @param output    输出
     * @param msgObject 类型字段
     */
    void report(String tag, String level, String module, String recordId, JSONObject input, JSONObject output, Map<String, Object> msgObject);

    /**
     * 开启埋点上报
     */
    void start();

    /**
     * 空操作的埋点上报实现类
     */
    class NoOpAnalysisMonitor implements AnalysisMonitor {
        /**
         * volatile makes the double-checked locking in getInstance publish a fully built instance
         * to other threads.
         */
        private volatile static AnalysisMonitor instance;

        private NoOpAnalysisMonitor() {
        }

        public static AnalysisMonitor getInstance() {
            // The first check skips the lock once the instance exists. The second, under the lock,
            // stops two threads that both saw null from each building one.
            if (instance == null) {
                synchronized (NoOpAnalysisMonitor.class) {
                    if (instance == null) {
                        instance = new NoOpAnalysisMonitor();
                    }
                }
            }
            return instance;
        }

        @Override
        public final void stop() {
            // do nothing
        }

        @Override
        public final void report(String tag, String level, String module, String recordId, JSONObject input, JSONObject output, Map<String, Object> msgObject) {
            // do nothing
        }

        @Override
        public final void start() {
            // do nothing
        }
    }
}
