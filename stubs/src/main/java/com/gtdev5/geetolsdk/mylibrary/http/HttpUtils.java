package com.gtdev5.geetolsdk.mylibrary.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.util.DataManager;
import com.gtdev5.geetolsdk.mylibrary.util.MapUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SharedPrefsManager;
import com.gtdev5.geetolsdk.mylibrary.util.UserSessionUtils;

import java.io.IOException;
import java.util.Map;

import network.BaseCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for the geetol SDK's HttpUtils (not served): only the members this app calls. Posts
 * form parameters to the backend at the "common_url" preference plus an endpoint, parses the reply
 * with Gson into the callback's type and calls back on the main thread.
 */
public class HttpUtils {
    private static final HttpUtils INSTANCE = new HttpUtils();
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static HttpUtils getInstance() {
        return INSTANCE;
    }

    public void registerDevice(BaseCallback<ResultBean> callback) {
        postTo("client.reg", MapUtils.createParams(), callback);
    }

    /**
     * A successful reply is also kept in DataManager.
     */
    public void getUpdate(BaseCallback<UpdateBean> callback) {
        postTo("client.update", MapUtils.createParams(), new Relay<UpdateBean>(callback) {
            @Override
            public void onSuccess(Response response, UpdateBean bean) {
                if (bean != null && bean.getIssucc()) {
                    DataManager.getInstance().saveUpdateBean(bean);
                }
                callback.onSuccess(response, bean);
            }
        });
    }

    /**
     * The reply's data is the encrypted OSS settings string; a successful one is kept with
     * UserSessionUtils.saveAliOssParam.
     */
    public void getAliOssParam(BaseCallback<ResultBean> callback) {
        postTo("client.oss", MapUtils.createParams(), new Relay<ResultBean>(callback) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                if (bean != null && bean.isIssucc() && !TextUtils.isEmpty(bean.getData())) {
                    UserSessionUtils.saveAliOssParam(bean.getData());
                }
                callback.onSuccess(response, bean);
            }
        });
    }

    public void sendStartupRequest(BaseCallback<ResultBean> callback) {
        postTo("client.startup", MapUtils.createParams(), callback);
    }

    public void checkLogin(BaseCallback<ResultBean> callback) {
        postTo("user.checklogin", MapUtils.createParams(), callback);
    }

    /**
     * The reply's code is the code that was sent.
     */
    public void sendVerifyCode(String tel, String tpl, String sign, BaseCallback<ResultBean> callback) {
        Map<String, String> params = MapUtils.createParams();
        params.put("tel", tel);
        params.put("tpl", tpl);
        params.put("sms_sign", sign);
        postTo("sms.send", params, callback);
    }

    public void userLogout(String tel, String code, String serverCode, BaseCallback<ResultBean> callback) {
        Map<String, String> params = MapUtils.createParams();
        params.put("tel", tel);
        params.put("code", code);
        params.put("smscode", serverCode);
        postTo("user.logout", params, callback);
    }

    public void getServiceList(int page, int limit, BaseCallback<?> callback) {
        Map<String, String> params = MapUtils.createParams();
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(limit));
        postTo("service.list", params, callback);
    }

    public void getServiceDetails(int serviceId, BaseCallback<?> callback) {
        Map<String, String> params = MapUtils.createParams();
        params.put("service_id", String.valueOf(serviceId));
        postTo("service.detail", params, callback);
    }

    public void endService(int serviceId, BaseCallback<ResultBean> callback) {
        Map<String, String> params = MapUtils.createParams();
        params.put("service_id", String.valueOf(serviceId));
        postTo("service.end", params, callback);
    }

    /**
     * img is the comma-separated list of the reply's image URLs.
     */
    public void addReply(int serviceId, String content, String img, BaseCallback<ResultBean> callback) {
        Map<String, String> params = MapUtils.createParams();
        params.put("service_id", String.valueOf(serviceId));
        params.put("content", content);
        params.put("img", img);
        postTo("service.reply", params, callback);
    }

    private void postTo(String endpoint, Map<String, String> params, BaseCallback<?> callback) {
        post(SharedPrefsManager.getInstance().getString("common_url") + endpoint, params, callback);
    }

    /**
     * A reply that is not HTTP 2xx or not parseable goes to onError, a connection that fails to
     * onFailure.
     */
    @SuppressWarnings("unchecked")
    public void post(String url, Map<String, String> params, BaseCallback callback) {
        callback.onRequestBefore();
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder().url(url).post(body.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> callback.onFailure(call.request(), e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody responseBody = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    String json = responseBody.string();
                    Object bean = callback.mType == String.class ? json : gson.fromJson(json, callback.mType);
                    handler.post(() -> callback.onSuccess(response, bean));
                } catch (Exception e) {
                    handler.post(() -> callback.onError(response, response.code(), e));
                }
            }
        });
    }

    /**
     * Hands every outcome on to the caller's callback; the named calls override onSuccess to keep
     * what the reply brings.
     */
    private abstract static class Relay<T> extends BaseCallback<T> {
        final BaseCallback<T> callback;

        Relay(BaseCallback<T> callback) {
            this.callback = callback;
            mType = callback.mType;
        }

        @Override
        public void onRequestBefore() {
            callback.onRequestBefore();
        }

        @Override
        public void onFailure(Request request, Exception e) {
            callback.onFailure(request, e);
        }

        @Override
        public void onError(Response response, int code, Exception e) {
            callback.onError(response, code, e);
        }
    }
}
