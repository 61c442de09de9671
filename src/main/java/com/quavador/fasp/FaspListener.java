package com.quavador.fasp;

import com.quavador.lite.InitListener;

/**
 * Receives FaspWorker results; each channel callback gets a new array trimmed to the valid data
 * length.
 */
public interface FaspListener extends InitListener {

    /**
     * 设置参数回调
     *
     * @param ret 结果
     */
    void onSetResult(int ret);

    /**
     * fasp通道1
     *
     * @param channelNumber id
     * @param bytes         通道1音频数据
     */
    void onChannelOneData(int channelNumber, byte[] bytes);

    /**
     * fasp通道2
     *
     * @param channelNumber id
     * @param bytes         通道2音频数据
     */
    void onChannelTwoData(int channelNumber, byte[] bytes);
}
