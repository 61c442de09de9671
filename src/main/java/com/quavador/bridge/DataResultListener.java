package com.quavador.bridge;

import com.quavador.AIResult;
import com.quavador.lite.InitListener;

/**
 * Callback for processed results and raw audio, on top of InitListener's callbacks.
 */
public interface DataResultListener extends InitListener {

    /**
     * 处理结果回调
     *
     * @param result 结果数据
     */
    void onResult(AIResult result);

    /**
     * 原始数据回调
     *
     * @param audioData  声音数据
     */
    void onAudioData(int samples, byte[] audioData, int sampleSize);

}
