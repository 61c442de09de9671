package com.quavador.processor;

import com.quavador.lite.InitListener;

/**
 * 音频数据侦听器
 */
public interface AudioDataListener extends InitListener {

    /**
     * 音频数据输入入口
     * @param data 音频数据
     */
    void onData(byte[] data);


}
