package com.quavador.result;

import com.quavador.AIResult;
import com.quavador.lite.InitListener;

public interface ResultListener extends InitListener {

    /**
     * 状态回调
     *
     * @param status 状态
     */
    void onStatus(int status);


    /**
     * 音频数据
     *
     * @param type      类型
     * @param audioData 音频数据
     * @param size      数据长度
     */
    void onData(int type, byte[] audioData, int size);

    /**
     * 回调结果
     *
     * @param result 结果
     */
    void onResult(AIResult result);


    /**
     * 通道音频数据
     *
     * @param audioData    音频数据
     * @param startChannel 起始通道
     * @param count        数量
     */
    void onAudio(byte[] audioData, int startChannel, int count);


}
