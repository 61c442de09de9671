/*
 * Handles the service-detail response for SuDetailsActivity. It shows the activity's shared
 * progress bar before the request and hides it on error, failure and success. It passes the
 * payload to showDetail only when the response is non-null and reports success.
 */
package com.fensazo.dubtts.feed;

import android.view.View;

import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceDetailBean;

import network.HttpCallback;
import okhttp3.Request;
import okhttp3.Response;

class SuDetailsCallback extends HttpCallback<DataResultBean<ServiceDetailBean>> {
    final SuDetailsActivity activity;

    SuDetailsCallback(SuDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Response response, int code, Exception e) {
        activity.progressBar.setVisibility(View.GONE);

    }

    @Override
    public void onFailure(Request request, Exception e) {
        activity.progressBar.setVisibility(View.GONE);

    }

    @Override
    public void onRequestBefore() {
        activity.progressBar.setVisibility(View.VISIBLE);

    }

    @Override
    public void onSuccess(Response response, DataResultBean<ServiceDetailBean> data) {
        activity.progressBar.setVisibility(View.GONE);
        // A success flag with a null payload still reaches showDetail, which then only shows a
        // toast.
        if (data != null && data.getIssucc()) {
            activity.showDetail(data.getData());
        }
    }
}
