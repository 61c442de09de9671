/*
 * Encodes each image listed by the activity's imageAdapter as Base64 text, joins them into one
 * comma-terminated string, and sends that string with the reply text and activity.dataId through
 * HttpUtils.addReply. It reads the activity's package-visible fields (imageAdapter, contentEdit,
 * dataId, progressBar) directly, so the activity must set them up before run is called. On success
 * the activity finishes with RESULT_OK. On any failure the progress bar is hidden and a toast is
 * shown.
 */
package com.fensazo.dubtts.feed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;

import java.io.IOException;

import network.HttpCallback;
import okhttp3.Request;
import okhttp3.Response;

class ReplyRunnable implements Runnable{

    private final SuRebackActivity activity;
    ReplyRunnable(SuRebackActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        // Each image adds its Base64 text plus a trailing comma, so two images give "A,B," and no
        // images give an empty string.
        StringBuilder sbb = new StringBuilder("");
        try {
            for (String s:activity.imageAdapter.getImages()){
                Bitmap bit = ImageUtils.getScaledBitmap(activity, Uri.parse(s));
                String resultImage = ImageUtils.bitmapToBase64(bit);
                //拼接字符串
                sbb.append(resultImage).append(",");
            }
        } catch (IOException e) {
            // An IOException ends the loop and no reply is sent.
            Log.e("ReplyRunnable","图片解析错误");
            // The error UI is posted with runOnUiThread because Android views must only be changed
            // on the main thread.
            activity.runOnUiThread(() -> {
                activity.progressBar.setVisibility(View.GONE);
                ToastUtils.show("图片解析错误");
            });
            return;
        }
        HttpUtils.getInstance().addReply(activity.dataId,activity.contentEdit.getText().toString(), sbb.toString(),
                new HttpCallback<ResultBean>() {
                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                        activity.progressBar.setVisibility(View.GONE);
                        ToastUtils.show("反馈失败"+e.toString());
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        activity.progressBar.setVisibility(View.GONE);
                        ToastUtils.show("反馈失败"+e.toString());
                    }

                    @Override
                    public void onRequestBefore() {

                    }

                    @Override
                    public void onSuccess(Response response, ResultBean resultBean) {
                        // isIssucc decides the outcome: true closes the activity with RESULT_OK,
                        // while false keeps the screen open and shows the server's message.
                        if (resultBean.isIssucc()){
                            ToastUtils.show("回复成功！");
                            activity.setResult(SuRebackActivity.RESULT_OK);
                            activity.finish();
                        }else {
                            activity.progressBar.setVisibility(View.GONE);
                            ToastUtils.show("反馈失败"+resultBean.getMsg());
                        }
                    }
                });
    }
}
