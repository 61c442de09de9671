/*
 * Static entry points for feedback tickets and account deletion. Four of them forward their
 * arguments unchanged to the HttpUtils singleton. addService instead builds its own form and posts
 * it to service.add under the base URL kept in preferences. Every answer arrives on the callback,
 * whose generic type decides what the reply is parsed into (see BaseCallback).
 */
package com.fensazo.dubtts.utils;

import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ListResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceDetailBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.MapUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SharedPrefsManager;

import java.util.Map;

import network.BaseCallback;

/**
 * The app's calls to the backend's feedback and account services, on top of the geetol HttpUtils.
 */
public class SupplierApi {

    /**
     * Lists the user's feedback tickets, pageSize per page from page 1.
     */
    public static void getServiceList(int page, int pageSize, BaseCallback<ListResultBean<ServiceItemBean>> callback) {
        // Page and size are passed through as given, with no range check here.
        HttpUtils.getInstance().getServiceList(page, pageSize, callback);
    }

    /**
     * img is the comma-separated list of the reply's image URLs, "" for none.
     */
    public static void addReply(int serviceId, String content, String img, BaseCallback<ResultBean> callback) {
        HttpUtils.getInstance().addReply(serviceId, content, img, callback);
    }

    public static void getServiceDetails(int serviceId, BaseCallback<DataResultBean<ServiceDetailBean>> callback) {
        HttpUtils.getInstance().getServiceDetails(serviceId, callback);
    }

    /**
     * Deletes the account: code is the one typed, serverCode the one sms.send answered.
     */
    public static void userLogout(String phone, String code, String serverCode, BaseCallback<ResultBean> callback) {
        HttpUtils.getInstance().userLogout(phone, code, serverCode, callback);
    }

    /**
     * Opens a new ticket; img is the comma-separated list of its image URLs, "" for none.
     */
    public static void addService(String type, String title, String describe, String img, BaseCallback<ResultBean> callback) {
        // The form starts from MapUtils.createParams, and the four ticket fields are added on top.
        Map<String, String> params = MapUtils.createParams();
        params.put("type", type);
        params.put("title", title);
        params.put("describe", describe);
        params.put("img", img);
        // common_url must already be stored, since it is the only base of the URL.
        HttpUtils.getInstance().post(SharedPrefsManager.getInstance().getString("common_url") + "service.add", params, callback);
    }
}
