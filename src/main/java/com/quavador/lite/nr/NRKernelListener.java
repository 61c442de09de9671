package com.quavador.lite.nr;

import com.quavador.AIError;
import com.quavador.lite.InitListener;

/**
 * Title: NR内核回调接口
 */
public interface NRKernelListener extends InitListener {

    /**
     * 初始化回调
     *
     * @param event
     */
    @Override
    void onInit(int event);

    /**
     * 错误码回调
     *
     * @param error
     */
    @Override
    void onError(AIError error);

    /**
     * buffer 回调
     * @param buffer
     * @param size
     */
    void onBufferReceived(byte[] buffer, int size);
}
