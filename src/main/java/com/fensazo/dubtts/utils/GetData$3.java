/*
 * Handles a payment-order response. A non-successful HTTP response or a missing bean does nothing,
 * and a bean that reports failure shows its message in a toast using GetData's context.
 */
package com.fensazo.dubtts.utils;

import network.BaseCallback;

import android.widget.Toast;

import com.gtdev5.geetolsdk.mylibrary.beans.ApliyBean;

import okhttp3.Request;
import okhttp3.Response;

class GetData$3 extends BaseCallback<ApliyBean> {
    GetData getData;

    GetData$3(GetData GetData) {
        this.getData = GetData;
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
    public void onSuccess(Response response, ApliyBean apliyBean) {
        if (!response.isSuccessful() || apliyBean == null) {
            return;
        }
        if (!apliyBean.isIssucc()) {
            // Concatenating with an empty string turns a null message into the text null.
            Toast.makeText(getData.context, "" + apliyBean.getMsg(), Toast.LENGTH_SHORT).show();
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                }
            }).start();
        }
    }
}
