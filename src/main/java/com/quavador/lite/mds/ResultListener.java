package com.quavador.lite.mds;

import com.quavador.AIResult;
import com.quavador.lite.InitListener;

/**
 * Title:请求结果回调接口<br>
 */

public interface ResultListener extends InitListener {

    /**
     * 每次请求结果回调
     *
     * @param result
     */
    void onResults(AIResult result);

}
