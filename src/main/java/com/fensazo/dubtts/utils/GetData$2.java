package com.fensazo.dubtts.utils;

import network.BaseCallback;

import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.util.DataCacheUtils;
import com.fensazo.dubtts.bean.MessageZF;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Update-check callback. Errors and failures are ignored.
 */
class GetData$2 extends BaseCallback<UpdateBean> {
    GetData getData;

    GetData$2(GetData GetData) {

    }

    @Override
    public void onRequestBefore() {
    }

    @Override
    public void onError(Response response, int errorCode, Exception e) {
    }

    @Override
    public void onFailure(Request request, Exception e) {
    }

    @Override
    public void onSuccess(Response response, UpdateBean updateBean) {
        // Only a successful update result is cached, and only then is a MessageZF with code 111
        // handed to the default EventBus.
        if (updateBean.getIssucc()) {
            DataCacheUtils.getInstance().saveUpdateBean(updateBean);
            org.greenrobot.eventbus.EventBus.getDefault().post(new MessageZF(111));
        }
    }
}
