/*
 * Drives a splash screen's startup sequence. Once the user accepts the agreement dialog, initData
 * binds the device id, registers it with the server on first launch, then fetches update info.
 * When that fetch succeeds, or a cached copy exists, it calls the subclass's jumpToNext. Network
 * or server failures with nothing cached end in a non-cancelable restart dialog that finishes the
 * activity. Permission results loop back into bindDevice directly, after a retry prompt, or after
 * a round trip through the app's system settings page. The two agreement dialogs share one static
 * AlertDialog field, so only one of them is visible at a time.
 */
package com.fensazo.dubtts.base;

import network.HttpCallback;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DataManager;
import com.gtdev5.geetolsdk.mylibrary.util.DeviceUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SharedPrefsManager;
import com.gtdev5.geetolsdk.mylibrary.util.PermissionUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.UserSessionUtils;
import com.gtdev5.geetolsdk.mylibrary.widget.CenterDialog;
import com.gtdev5.geetolsdk.mylibrary.widget.DialogListener;
import com.fensazo.dubtts.my.activity.BrowserUsActivity;
import com.sc.zlhx.mixing.R;

import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseSplashActivity extends AppCompatActivity {

    /**
     * Request code for the app-details settings screen; onActivityResult re-requests permissions
     * when the user comes back from it.
     */
    public final static int RESULT_ACTION_SETTING = 1;
    protected Context mContext;
    protected BaseSplashActivity mActivity;
    /**
     * Assigned only in initData from the SDK-dependent list; onActivityResult passes it to the
     * permission request, so it stays null until initData has run.
     */
    private String[] Permissions;
    /**
     * Request code that onRequestPermissionsResult matches against; the retry prompt reuses it
     * when requesting again.
     */
    private int RESULT_ACTION_USAGE_ACCESS_SETTINGS = 1;
    /**
     * Copied in initData from the stored geetol_first_register flag, and read by registerId to
     * decide whether the device must register first.
     */
    private boolean isFirstRegister;

    /**
     * Permission list for SDK levels above 28; it is public so a subclass can override it, and
     * initData and isGetPermissions choose between this and getPermissions28.
     */
    public String[] getPermissions() {
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    /**
     * Permission list for SDK 28 and below; it currently holds the same two storage permissions as
     * getPermissions.
     */
    public String[] getPermissions28() {
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    /**
     * 设备id获取最新版本信息
     */
    public void getUpdateInfo() {
        // Cached update info read before any request; a non-null cache lets startup continue when
        // offline or when the request fails.
        UpdateBean updateBean = DataManager.getInstance().getUpdate();
        if (UserSessionUtils.isNetworkConnected(this)) {
            //获取版本信息
            HttpUtils.getInstance().getUpdate(new HttpCallback<UpdateBean>() {
                @Override
                public void onError(Response response, int code, Exception e) {
                    if (updateBean != null) {
                        getAliOssData();//获取阿里云存储信息
                        jumpToNext();
                    } else {
                        showRestartDialog();
                    }
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    if (updateBean != null) {
                        getAliOssData();//获取阿里云存储信息
                        jumpToNext();
                    } else {
                        showRestartDialog();
                    }
                }

                @Override
                public void onRequestBefore() {

                }

                @Override
                public void onSuccess(Response response, UpdateBean result) {
                    // Only a successful result moves on. A null or unsuccessful result stops here,
                    // toasting the server message when it is non-empty, and neither jumpToNext nor
                    // the restart dialog runs.
                    if (result != null && result.getIssucc()) {
                        getAliOssData();
                        jumpToNext();
                    } else if (result != null && !TextUtils.isEmpty(result.getMsg())) {
                        ToastUtils.showToast(result.getMsg());
                    }
                }
            });
        } else {
            // Offline: the same cache-or-restart choice as the failure callbacks.
            if (updateBean != null) {
                getAliOssData();
                jumpToNext();
            } else {
                showRestartDialog();
            }
        }
        // Runs as soon as the update request is issued, not after its response, so the login check
        // proceeds alongside it.
        checkLogin();
    }

    /**
     * 跳到下一步
     */
    protected abstract void jumpToNext();

    /**
     * 校验登陆
     */
    private void checkLogin() {
        // Checks only when online and a user id is stored; its callbacks only log or toast, so the
        // outcome never changes the startup flow.
        if (UserSessionUtils.isNetworkConnected(this) && !TextUtils.isEmpty(UserSessionUtils.getUserId())) {
            HttpUtils.getInstance().checkLogin(new HttpCallback<ResultBean>() {
                @Override
                public void onError(Response response, int code, Exception e) {
                }

                @Override
                public void onFailure(Request request, Exception e) {
                }

                @Override
                public void onRequestBefore() {

                }

                @Override
                public void onSuccess(Response response, ResultBean result) {
                    if (result != null) {
                        String loginReportMessage = "";
                        // A successful result means this session is still valid; otherwise the
                        // server message is toasted and the log records that this device was
                        // signed out by a login elsewhere.
                        if (result.isIssucc()) {
                            loginReportMessage = "已经登录过";
                        } else {
                            if (!TextUtils.isEmpty(result.getMsg())) {
                                ToastUtils.showToast(result.getMsg());
                            }
                            loginReportMessage = "已在别机登录，本机下线";
                        }
                        Log.e("校验登录:", loginReportMessage);
                    }
                }
            });
        }
    }

    /**
     * 获取阿里云存储信息
     */
    private void getAliOssData() {
        // Requests storage parameters only when none are cached; the literal string null counts as
        // missing too.
        String aliOssParam = SharedPrefsManager.getInstance().getString("ali_oss_param");
        if (TextUtils.isEmpty(aliOssParam) || aliOssParam.equals("null")) {
            HttpUtils.getInstance().getAliOssParam(new HttpCallback<ResultBean>() {
                @Override
                public void onError(Response response, int code, Exception e) {

                }

                @Override
                public void onFailure(Request request, Exception e) {

                }

                @Override
                public void onRequestBefore() {

                }

                @Override
                public void onSuccess(Response response, ResultBean result) {

                }
            });
        }
    }

    /**
     * On first launch the device must register before update info is fetched; later launches go
     * straight to getUpdateInfo.
     */
    private void registerId() {
        if (isFirstRegister) {
            if (UserSessionUtils.isNetworkConnected(this)) {
                HttpUtils.getInstance().registerDevice(new HttpCallback<ResultBean>() {
                    @Override
                    public void onError(Response response, int code, Exception e) {
                        // A registration failure ends startup through the restart dialog, which
                        // finishes the activity.
                        showRestartDialog();
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        showRestartDialog();
                    }

                    @Override
                    public void onRequestBefore() {

                    }

                    @Override
                    public void onSuccess(Response response, ResultBean result) {
                        if (result != null) {
                            if (result.isIssucc()) {
                                // The first-register flag is persisted as false only on a
                                // successful registration, so a failed one is tried again on the
                                // next launch.
                                getUpdateInfo();
                                SharedPrefsManager.getInstance().putBoolean
                                        ("geetol_first_register", false);
                            } else {
                                // An unsuccessful result only toasts a message; no further step is
                                // taken and the splash screen stays as it is.
                                if (!TextUtils.isEmpty(result.getMsg()))
                                    ToastUtils.showToast(result.getMsg());
                            }
                        }
                    }
                });
            } else {
                // Offline on first launch means the device cannot register, so startup stops with
                // the restart dialog.
                showRestartDialog();
            }
        } else {
            getUpdateInfo();
        }
    }

    /**
     * 绑定设备
     */
    public void bindDevice() {
        // Saves and binds the id obtained from DeviceUtils, then continues with either
        // registration or the update check.
        String deivceId = DeviceUtils.getDeviceId();
        DeviceUtils.saveDeviceId(deivceId);
        DeviceUtils.bindDevice(deivceId, this);
        //注册id
        registerId();
    }

    /**
     * 重启应用app弹窗
     */
    public void showRestartDialog() {
        // Only the OK button gets a listener; with cancel and outside taps disabled below, it is
        // the sole way out, and it finishes the activity.
        int[] id = new int[]{R.id.dialog_bt_ok};
        final CenterDialog dialog = new CenterDialog(mActivity, R.layout.gt_dialog_restart_app, id, false);
        dialog.setButtonClickListener((dialog1, view) -> {
            if (view.getId() == R.id.dialog_bt_ok) {
                // The isFinishing checks keep the dialog from being dismissed or shown once the
                // activity is already finishing.
                if (!isFinishing()) {
                    dialog.dismiss();
                }
                finish();
            }
        });

        if (!isFinishing()) {
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
    }

    public void update() {

    }

    public void initData() {
        // Defaults to true when the key was never written, which is the case on first launch.
        isFirstRegister = SharedPrefsManager.getInstance().getBoolean("geetol_first_register", true);
        // SDK 28 (P) and below use getPermissions28; later versions use getPermissions.
        Permissions = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P ? getPermissions28() : getPermissions();
        // Entry into the startup chain; the agreement dialog's agree button calls initData.
        bindDevice();
    }

    protected abstract int getLayoutID();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // mActivity serves as the owner of the tip and restart dialogs and as the target when
        // permissions are re-requested.
        mActivity = this;
        setContentView(getLayoutID());
    }

    /**
     * 调用权限onRequestPermissionsResult方法后会回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for this request code are handled; any other code is ignored.
        if (requestCode == RESULT_ACTION_USAGE_ACCESS_SETTINGS) {
            PermissionUtils.checkPermissionResult(mContext, permissions, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    // Granted: resume startup.
                    bindDevice();
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    // Denied, but the system may still ask: OK re-requests the same permissions,
                    // while the dismiss button continues startup through bindDevice without them.
                    ShowTipDialog("温馨提示", "授予权限才能正常使用本软件哦，点击确定继续授权，" +
                                    "若不同意将退出应用",
                            "确定", new DialogListener() {
                                @Override
                                public void OnDialogExit() {
                                    bindDevice();
                                }

                                @Override
                                public void OnDialogOK() {
                                    PermissionUtils.requestPermission(mActivity, permissions,
                                            RESULT_ACTION_USAGE_ACCESS_SETTINGS);
                                }
                            });
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    // Denied with don't-ask-again: OK opens this app's details page in system
                    // settings, and onActivityResult re-requests when the user returns; dismiss
                    // continues without the permissions.
                    ShowTipDialog("温馨提示", "授予权限才能正常使用本软件哦，请到设置中允许权限",
                            "确定", new DialogListener() {
                                @Override
                                public void OnDialogExit() {
                                    bindDevice();
                                }

                                @Override
                                public void OnDialogOK() {
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    startActivityForResult(intent, RESULT_ACTION_SETTING);
                                }
                            });
                }
            });
        }
    }

    /**
     * Two-button tip dialog. OK runs the listener before dismissing, while the dismiss button
     * dismisses first and then runs the listener. The title, text and OK label are filled in after
     * show.
     */
    public void ShowTipDialog(String title, String tips, String ok, DialogListener listener) {
        int[] id = new int[]{R.id.dialog_bt_dis, R.id.dialog_bt_ok};
        final CenterDialog dialog = new CenterDialog(mActivity, R.layout.dialog_show_tip, id, false);
        dialog.setButtonClickListener((dialog1, view) -> {
            if (view.getId() == R.id.dialog_bt_ok) {
                listener.OnDialogOK();
                if (!isFinishing()) {
                    dialog.dismiss();
                }
            }
            if (view.getId() == R.id.dialog_bt_dis) {
                if (!isFinishing()) {
                    dialog.dismiss();
                }
                listener.OnDialogExit();
            }
        });
        if (!isFinishing()) {
            dialog.show();
            dialog.setText(R.id.dialog_tv_title, title);
            dialog.setText(R.id.dialog_tv_text, tips);
            dialog.setText(R.id.dialog_bt_ok, ok);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RESULT_ACTION_SETTING: {
                // Back from settings: request again with the stored list, passing bindDevice as
                // the callback.
                PermissionUtils.requestPermission(mActivity, Permissions, RESULT_ACTION_USAGE_ACCESS_SETTINGS, BaseSplashActivity.this::bindDevice);
                break;
            }
        }
    }

    /**
     * Returns false at the first permission not held, so true means every permission in the list
     * is held; it uses the same SDK-based choice as initData.
     */
    public boolean isGetPermissions() {
        String[] permissions = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P ? getPermissions28() : getPermissions();
        for (String permission : permissions) {
            if (!PermissionUtils.hasPermission(this, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Shared by both agreement dialogs; each one returns early while it is showing. Because it is
     * static, it outlives this activity instance.
     */
    private static AlertDialog dialog;

    /**
     * 弹出用户协议
     */
    public void showServiceAgreementDialog(final Activity context) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        Log.e("测试一下", "弹出提示框");
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, R.style.dialog);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View dialogView = layoutInflater.inflate(R.layout.dialog_agreement, null);
        TextView sa_content = dialogView.findViewById(R.id.sa_content);
        SpannableStringBuilder spannableString_1 = new SpannableStringBuilder();
        // The spans below use character offsets into this text. Exactly 39 characters precede
        // 《用户协议》, so 39 to 45 covers it; after 和 at 45, 46 to 52 covers 《隐私政策》. Any change to the
        // earlier text shifts these offsets.
        spannableString_1.append("尊敬的用户，" + "欢迎您使用本软件!!!\n" + "为了保护您的个人信息和隐私，\n请认真阅读" + "\n" + "《用户协议》和《隐私政策》" + "\n" + "只有当您同意并接受所有条款后" + "\n" + "才可以使用本软件。");
        //隐私政策
        ClickableSpan clickableSpan_privacy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(context, BrowserUsActivity.class);
                intent.putExtra("URL", "https://docs.example/privacy_policy.html");
                intent.putExtra("name", "隐私政策");
                context.startActivity(intent);
            }


            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        //用户协议
        ClickableSpan clickableSpan_agreement = new ClickableSpan() {
            // Opens the user agreement the same way, with its own address and title.
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(context, BrowserUsActivity.class);
                intent.putExtra("URL", "https://docs.example/user_agreement.html");
                intent.putExtra("name", "用户协议");
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannableString_1.setSpan(clickableSpan_privacy, 46, 52, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString_1.setSpan(clickableSpan_agreement, 39, 45, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        sa_content.setText(spannableString_1);
        spannableString_1.setSpan(new ForegroundColorSpan(Color.parseColor("#7588e9")), 46, 52, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString_1.setSpan(new ForegroundColorSpan(Color.parseColor("#7588e9")), 39, 45, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString_1.setSpan(new RelativeSizeSpan(1.2f), 46, 52, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString_1.setSpan(new RelativeSizeSpan(1.2f), 39, 45, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        sa_content.setMovementMethod(LinkMovementMethod.getInstance());//设置超链接 ，不添加此句，点击无响应
        sa_content.setHighlightColor(Color.parseColor("#00000000"));//设置背景高亮 去掉点击时的蓝色背景
        // Set again now that the color spans and the 1.2x size spans have been added.
        sa_content.setText(spannableString_1);
        dialogBuilder.setView(dialogView);
        // Not cancelable, so neither the back key nor an outside tap closes it; only the two
        // buttons do.
        dialogBuilder.setCancelable(false);
        dialog = dialogBuilder.show();
        Display d = context.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // For example, a 1080-pixel-wide display gives a 1026-pixel-wide dialog.
        p.width = (int) (d.getWidth() * 0.95); //设置dialog的宽度为当前手机屏幕宽度的95%
        dialog.getWindow().setAttributes(p);
        //不同意
        dialogView.findViewById(R.id.sa_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining stores false and swaps in the second dialog; dismissing first clears
                // the isShowing guard, so showServiceAgreementDialog02 is not skipped.
                SharedPrefsManager.getInstance().putBoolean("is_confirm_user_agreement", false);
                dialog.dismiss();
                showServiceAgreementDialog02(BaseSplashActivity.this, "十分抱歉，若您不同意本应用的《隐私政策》和《用户协议》,我们将无法为您提供服务。");
            }
        });
        //同意
        dialogView.findViewById(R.id.sa_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepting stores true and starts the startup chain through initData.
                SharedPrefsManager.getInstance().putBoolean("is_confirm_user_agreement", true);
                dialog.dismiss();
                initData();
                boolean is = SharedPrefsManager.getInstance().getBoolean("is_confirm_user_agreement", false);
            }
        });
        if (dialog != null) {
            dialog.isShowing();
        }
    }

    /**
     * 二次弹出拒绝协议
     */
    public void showServiceAgreementDialog02(Activity context, String content) {
        // Same guard as the first dialog, sharing the static field.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, R.style.dialog);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View dialogView = layoutInflater.inflate(R.layout.dialog_agreement, null);
        TextView sa_content = dialogView.findViewById(R.id.sa_content);
        sa_content.setText(content);
        sa_content.setMovementMethod(LinkMovementMethod.getInstance());//设置超链接 ，不添加此句，点击无响应
        sa_content.setHighlightColor(Color.parseColor("#00000000"));//设置背景高亮 去掉点击时的蓝色背景
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);
        dialog = dialogBuilder.show();
        Display d = context.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = (int) (d.getWidth() * 0.95); //设置dialog的宽度为当前手机屏幕宽度的95%
        dialog.getWindow().setAttributes(p);
        //关闭应用
        TextView sa_disagree = dialogView.findViewById(R.id.sa_disagree);
        // Reuses the agreement layout with relabeled buttons; this one dismisses the dialog and
        // finishes the activity.
        sa_disagree.setText("关闭应用");
        sa_disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                BaseSplashActivity.this.finish();
            }
        });
        //查看协议
        TextView sa_agree = dialogView.findViewById(R.id.sa_agree);
        // This one dismisses and reopens the first agreement dialog, so the user can move between
        // the two until they accept or close the app.
        sa_agree.setText("查看协议");
        sa_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showServiceAgreementDialog(BaseSplashActivity.this);
            }
        });
    }
}
