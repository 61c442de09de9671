/*
 * Sends JSON POST requests with OkHttp and hands the results back on the main thread. sendRequest
 * builds the request through buildRequest and buildRequestBody, then queues it. In the background
 * callback, certain requestType values first store side results: the login session, storage
 * parameters or update info. The body is then parsed into the callback's mType. One shared
 * instance, created lazily by getInstance, owns the client, the Gson and the main-thread Handler
 * that every callback is posted through.
 */
package com.fensazo.dubtts.my.net;

import network.BaseCallback;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gtdev5.geetolsdk.mylibrary.beans.LoginInfoBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.util.JsonUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DataManager;
import com.gtdev5.geetolsdk.mylibrary.util.UserSessionUtils;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtilsNew {


    private OkHttpClient client;
    private Gson gson;
    private Handler handler;
    private static HttpUtilsNew instance;

    /**
     * Any exception while building client, gson or handler is only printed, leaving the remaining
     * fields null.
     */
    private HttpUtilsNew() {
        try {
            //初始化client
            client = new OkHttpClient();
            OkHttpClient.Builder builder = client.newBuilder();
            builder.connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .build();
            gson = new Gson();
            handler = new Handler(Looper.getMainLooper());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求失败回调
     */
    private void callbackFailure(final Request request, final BaseCallback callback, final Exception e) {
        // Posting to the main-Looper handler moves the callback off OkHttp's worker thread, so
        // callers may touch UI directly.
        handler.post(() -> callback.onFailure(request, e));
    }

    /**
     * 请求错误回调
     */
    private void callbackError(final Response response, final BaseCallback callback, Exception e) {
        // e may be null, as when the server answers with a non-success status.
        handler.post(() -> callback.onError(response, response.code(), e));
    }

    /**
     * 请求成功回调
     */
    private void callbackSuccess(final Response response, final Object o, final BaseCallback<Object> callback) {
        handler.post(() -> callback.onSuccess(response, o));
    }


    /**
     * Double-checked lazy creation. The outer check skips the lock once instance exists, and the
     * inner check stops two threads that both saw null from each building one.
     */
    public static HttpUtilsNew getInstance() {
        if (instance == null) {
            synchronized (HttpUtilsNew.class) {
                if (instance == null) {
                    instance = new HttpUtilsNew();
                }
            }
        }
        return instance;

    }

  /**
     * 构造Request
     */
    private Request buildRequest(String url, Map<String, String> requestParams) {
        Log.e("请求参数：", "url:" + url);
        // Every request is a POST with a JSON body and carries the fixed Client-AppId and
        // Client-Debug headers.
        return new Request.Builder().url(url).post(buildRequestBody(requestParams)).addHeader("Client-AppId", "9").addHeader("Client-Debug", "1").build();

    }

    /**
     * 构造RequestBody
     */
    private RequestBody buildRequestBody(Map<String, String> requestParams) {
        // Only username, password and app are copied, and only when non-null. Other keys are
        // dropped, so a map without them sends {}. requestParams itself must not be null.
        JSONObject jsonObject = new JSONObject();
        try {
            if (requestParams.get("username") != null) {
                jsonObject.put("username", requestParams.get("username"));
            }
            if (requestParams.get("password") != null) {
                jsonObject.put("password", requestParams.get("password"));
            }
            if (requestParams.get("app") != null) {
                jsonObject.put("app", requestParams.get("app"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
    }


    /**
     * 异步的方式请求数据
     */
    public void sendRequest(final String url, final Map<String, String> requestParams, final BaseCallback callback, final String requestType) {
        // onRequestBefore runs synchronously on the caller's thread before the call is queued,
        // while every later callback arrives on the main thread.
        callback.onRequestBefore();
        Call call = client.newCall(buildRequest(url, requestParams));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callbackFailure(call.request(), callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        // A response body can be read only once, so this one string feeds both the
                        // side effects below and the final parse.
                        String json = response.body().string();
                        // 返回数据可能含有登录凭证等敏感信息，只记录长度
                        Log.e("请求返回数据：", "length:" + json.length());
                        // Login types save the user id, key and avatar when issucc holds.
                        // get_ali_oss saves a non-empty data string, update stores the parsed
                        // UpdateBean, and a failed sms.statelogin clears the saved session with
                        // empty strings. Any other type skips straight to notifying the caller.
                        if (requestType.equals("pub_user_login") || requestType.equals("sms.userlogin")) {
                            LoginInfoBean loginInfoBean = JsonUtils.fromJson(json, LoginInfoBean.class);
                            if (loginInfoBean != null && loginInfoBean.isIssucc()) {
                                UserSessionUtils.saveUserInfo(loginInfoBean.getData().getUser_id(), loginInfoBean.getData().getUkey(),loginInfoBean.getData().getHeadimg());
                            }
                        } else if (requestType.equals("get_ali_oss")) {
                            try {
                                JSONObject object = new JSONObject(json);
                                if (object.getBoolean("issucc")) {
                                    String data = object.getString("data");
                                    if (!TextUtils.isEmpty(data)) {
                                        Log.e("请求返回数据","阿里云数据已获取");
                                        UserSessionUtils.saveAliOssParam(data);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else if (requestType.equals("update")) {
                            UpdateBean updateBean = JsonUtils.fromJson(json, UpdateBean.class);
                            if (updateBean != null) {
                                DataManager.getInstance().saveUpdateBean(updateBean);
                            }
                        } else if (requestType.equals("sms.statelogin")) {
                            ResultBean resultBean = JsonUtils.fromJson(json, ResultBean.class);
                            if (resultBean != null && !resultBean.isIssucc()) {
                                UserSessionUtils.saveUserInfo("", "","");
                            }

                        }

                        // A String mType receives the raw body. Otherwise Gson parses it, and a
                        // JsonSyntaxException becomes onError carrying that exception.
                        if (callback.mType == String.class) {
                            callbackSuccess(response, json, callback);
                            return;
                        } else {
                            try {
                                Object o = gson.fromJson(json, callback.mType);
                                callbackSuccess(response, o, callback);
                                return;
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                                callbackError(response, callback, e);
                                return;
                            }
                        }
                    } catch (Exception e) {
                        // Any other exception, such as a failed body read or side effect, falls
                        // through to the generic error below.
                        e.printStackTrace();
                    }
                }
                // Reached for non-success status codes and for exceptions caught above. The
                // callback gets onError with the response's status code and a null exception.
                response.close();
                callbackError(response, callback, null);
            }
        });

    }

    /**
     * 添加过滤器，为请求添加Client-AppId请求头
     */
    class MyInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            // Adds a Client-AppId header to every request passing through a chain this interceptor
            // is registered on.
            builder.addHeader("Client-AppId", "123456");
            Request build = builder.build();
            return chain.proceed(build);
        }
    }




}
