/*
 * Handles an order-result response by showing the server's message through ToastUtils when the
 * bean reports failure. Transport errors and failures are only logged, with the exception text
 * under tag 1, and a successful bean triggers nothing further.
 */
package com.fensazo.dubtts.utils;

import network.BaseCallback;

import android.util.Log;

import com.gtdev5.geetolsdk.mylibrary.beans.OdResultBean;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;

import okhttp3.Request;
import okhttp3.Response;

class GetData$4 extends BaseCallback<OdResultBean> {
    GetData getData;

    GetData$4(GetData GetData) {

    }

    @Override
    public void onRequestBefore() {
    }

    @Override
    public void onError(Response response, int errorCode, Exception e) {
        Log.i("1", e.toString());
    }

    @Override
    public void onFailure(Request request, Exception e) {
        Log.i("1", e.toString());
    }

    @Override
    public void onSuccess(Response response, OdResultBean odResultBean) {
        // A null bean skips the toast.
        if (odResultBean != null && !odResultBean.isIssucc()) {
            ToastUtils.showToast(odResultBean.getMsg());
            return;
        }
        if (odResultBean == null || !odResultBean.isIssucc()) {
            return;
        }
    }
}
