/*
 * Runs a three-step account deletion flow: a first confirmation dialog, an SMS-code dialog, then a
 * final confirmation that calls the server. The verificationCode field is filled asynchronously by
 * sendVerificationCode and read when next is pressed in the SMS dialog, so that step only moves on
 * after some send has succeeded. On a successful deletion, stored login data is cleared, the
 * device is registered again and an update check follows. The shared progressDialog field is
 * created before the deletion request and closed on any failure along that chain, or after the
 * update check succeeds.
 */
package com.fensazo.dubtts.feed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SharedPrefsManager;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.UserSessionUtils;
import com.gtdev5.geetolsdk.mylibrary.widget.CenterDialog;
import com.fensazo.dubtts.utils.SupplierApi;
import com.kenny.separatededittext.SeparatedEditText;
import com.sc.zlhx.mixing.R;

import network.HttpCallback;
import okhttp3.Request;
import okhttp3.Response;

public class logoutUtils {
   /**
    * Holds the code returned by the last successful send. It stays null until a send succeeds and
    * is never cleared, so a later failed resend keeps the previous value.
    */
   private String verificationCode;
   /**
    * Only one progress dialog is tracked at a time; each callback nulls the field after dismissing
    * it.
    */
   private ProgressDialog progressDialog;

   /**
    * Called as soon as the server confirms deletion, before local session data is reset.
    */
   public interface Callback{
        void onSuccee();
    }

   /**注销账号方法*/
    public void showLogoutDialog(Activity activity, Callback callback){
        // Cancel and next are the ids handed to CenterDialog with the layout; onFirstDialogClick
        // tells them apart by view id.
        @SuppressLint("ResourceType") int[] ints = new int[]{R.id.tv_cancel, R.id.tv_next};
        CenterDialog deleteDialog = new CenterDialog(activity, R.layout.logout_1, ints, false);
        deleteDialog.setButtonClickListener((dialog, view) -> onFirstDialogClick(activity, deleteDialog, callback, dialog, view));

        // Showing a dialog for a finishing activity is skipped; the same isFinishing check guards
        // the shows and dismisses below.
        if(!activity.isFinishing()){
            deleteDialog.show();
        }
    }

    private void onFirstDialogClick(Activity activity,CenterDialog deleteDialog,Callback callback, CenterDialog dialog, View view) {
        if(view.getId()==R.id.tv_cancel){
            if(!activity.isFinishing()){
                deleteDialog.dismiss();
            }
        }else if(view.getId()==R.id.tv_next){
            // The SMS dialog opens before this one is dismissed, and opening it also fires the
            // first code send.
            showSmsCodeDialog(activity, callback);
            if(!activity.isFinishing()){
                deleteDialog.dismiss();
            }
        }
    }

    public void sendVerificationCode(){
        // Sends to the stored phone number with the fixed second argument and empty third argument
        // as they stand. Failures are silent: only a reply that reaches onSuccess changes state or
        // shows a message.
        HttpUtils.getInstance().sendVerifyCode(SharedPrefsManager.getInstance().getString("phone_number"), "STP_143624", "", new HttpCallback<ResultBean>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A successful reply stores the returned code; an unsuccessful one only shows its
                // message when the message is non-empty.
                if (resultBean != null && resultBean.isIssucc()) {
                    verificationCode = resultBean.getCode();
                    ToastUtils.showShortToast("验证码发送成功");
                } else if (resultBean != null && !TextUtils.isEmpty(resultBean.getMsg())) {
                    ToastUtils.showShortToast(resultBean.getMsg());
                }
            }
        });
    }

    public void showSmsCodeDialog(Activity activity, Callback callback){
        // The code request goes out as soon as the dialog opens; tv_send lets the user request
        // another one.
        sendVerificationCode();

        String user_tel =  SharedPrefsManager.getInstance().getString("phone_number");
        View viParent = LayoutInflater.from(activity).inflate(R.layout.logout_2, null);
        AlertDialog vipDialog_guadan = new AlertDialog.Builder(activity, R.style.Theme_Transparent).create();
        // Not cancelable, so only the cancel and next buttons close it.
        vipDialog_guadan.setCancelable(false);
        vipDialog_guadan.setView(viParent, 0, 0, 0, 0);
        vipDialog_guadan.show();

        TextView tv_telnumber = viParent.findViewById(R.id.tv_telnumber);
        // Keeps the first three and the last four digits and masks the rest; for example,
        // 12345678901 shows as 123****8901.
        tv_telnumber.setText("已将短信验证码发送到"+ user_tel.substring(0,3)
                    +"****"+user_tel.substring(user_tel.length()-4,user_tel.length())+"手机上");
        viParent.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vipDialog_guadan.dismiss();
            }
        });
        viParent.findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendVerificationCode();
            }
        });
        SeparatedEditText edit_underline =  viParent.findViewById(R.id.edit_underline);
        viParent.findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed code is not compared with verificationCode here. Both are passed to
                // the server in the final step, and this check only requires that some send has
                // returned a code.
                if(UserSessionUtils.isNullOrEmpty(edit_underline.getText().toString())){
                    ToastUtils.showShortToast("请输入验证码");
                }else if(!UserSessionUtils.isNullOrEmpty(verificationCode)){
                    showLogoutConfirmDialog(user_tel, edit_underline.getText().toString(), verificationCode, activity, callback);
                    if(!activity.isFinishing()){
                        vipDialog_guadan.dismiss();
                    }

                }else {
                   ToastUtils.showShortToast("验证码无效");
                }
            }
        });

    }
    private void showLogoutConfirmDialog(String phone, String code, String verification, Activity activity,Callback callback) {
        // These ids are listed in the opposite order to the first dialog's, but onConfirmClick
        // branches on view id, so the order does not change which branch runs.
        @SuppressLint("ResourceType") int[] ints = new int[]{R.id.tv_next, R.id.tv_cancel};
        CenterDialog deleteDialog = new CenterDialog(activity, R.layout.logout_3, ints, false);
        deleteDialog.setButtonClickListener((dialog, view) -> onConfirmClick(activity, deleteDialog, phone, code, verification, callback, dialog, view));
        if(!activity.isFinishing()){
            deleteDialog.show();
        }
    }

    private void onConfirmClick(Activity activity,CenterDialog deleteDialog,String phone,String code ,String verification,Callback callback, CenterDialog dialog, View view) {
        if(view.getId()==R.id.tv_cancel){
            if(!activity.isFinishing()){
                deleteDialog.dismiss();
            }
        }else if(view.getId()==R.id.tv_next){
            // Sends the phone number, the code the user typed and the code returned by the earlier
            // send.
            SupplierApi.userLogout(phone, code, verification, new HttpCallback<ResultBean>() {
                @Override
                public void onRequestBefore() {
                    // A dialog left over from an earlier attempt is closed and replaced, so only
                    // one is ever tracked.
                    if(progressDialog != null && progressDialog.isShowing()){
                        progressDialog.dismiss();
                        progressDialog=null;
                    }
                    progressDialog=new ProgressDialog(activity);
                    progressDialog.setMessage("注销账号中...");
                    progressDialog.show();
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    // Failures close only the progress dialog; the confirm dialog stays open, so
                    // the user can press next again.
                    if(progressDialog != null && progressDialog.isShowing()){
                        progressDialog.dismiss();
                        progressDialog=null;
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    if(progressDialog != null && progressDialog.isShowing()){
                        progressDialog.dismiss();
                        progressDialog=null;
                    }
                }

                @Override
                public void onSuccess(Response response, ResultBean resultBean) {
                    if (resultBean != null && resultBean.isIssucc()) {
                        // The caller is notified first; then the saved user info, phone number and
                        // login flag are reset. The first-register flag is set to true and is set
                        // back to false only if the following registerDevice succeeds.
                        callback.onSuccee();
                        UserSessionUtils.saveUserInfo("", "", "");
                        SharedPrefsManager.getInstance().putString("phone_number", "");
                        SharedPrefsManager.getInstance().putBoolean("islogin", false);
                        SharedPrefsManager.getInstance().putBoolean("geetol_first_register", true);
                        Toast.makeText(activity, "注销账号成功", Toast.LENGTH_LONG).show();


                        // The progress dialog stays up through this registration and the update
                        // check that follows it.
                        HttpUtils.getInstance().registerDevice(new HttpCallback<ResultBean>() {
                            @Override
                            public void onRequestBefore() {

                            }

                            @Override
                            public void onFailure(Request request, Exception e) {
                                // By this point the account is deleted and local data is cleared.
                                // A failure here closes only the progress dialog and leaves the
                                // confirm dialog open.
                                if(progressDialog != null && progressDialog.isShowing()){
                                    progressDialog.dismiss();
                                    progressDialog=null;
                                }
                            }

                            @Override
                            public void onError(Response response, int code, Exception e) {
                                if(progressDialog != null && progressDialog.isShowing()){
                                    progressDialog.dismiss();
                                    progressDialog=null;
                                }
                            }

                            @Override
                            public void onSuccess(Response response, ResultBean resultBean) {
                                if (resultBean != null && resultBean.isIssucc()) {
                                    SharedPrefsManager.getInstance().putBoolean("geetol_first_register", false);
                                    // The update check runs only after registration succeeds. Its
                                    // success is the only point where the confirm dialog is
                                    // dismissed after a deletion.
                                    HttpUtils.getInstance().getUpdate(new HttpCallback<UpdateBean>() {
                                        @Override
                                        public void onRequestBefore() {

                                        }

                                        @Override
                                        public void onFailure(Request request, Exception e) {
                                            if(progressDialog != null && progressDialog.isShowing()){
                                                progressDialog.dismiss();
                                                progressDialog=null;
                                            }
                                        }

                                        @Override
                                        public void onError(Response response, int code, Exception e) {
                                            if(progressDialog != null && progressDialog.isShowing()){
                                                 progressDialog.dismiss();
                                                 progressDialog=null;
                                            }
                                        }

                                        @Override
                                        public void onSuccess(Response response, UpdateBean updateBean) {
                                            // Both dialogs close only when the update reply
                                            // reports success.
                                            if (updateBean != null && updateBean.getIssucc()) {
                                                if(!activity.isFinishing()) {
                                                    deleteDialog.dismiss();
                                                }
                                                if(progressDialog != null && progressDialog.isShowing()){
                                                    progressDialog.dismiss();
                                                    progressDialog=null;
                                                }
                                             }
                                        }
                                    });
                                }
                            }
                        });
                    } else {
                        // A rejected deletion shows the server message if there is one and closes
                        // the progress dialog, leaving the confirm dialog open for another try.
                        if (resultBean != null && !UserSessionUtils.isNullOrEmpty(resultBean.getMsg())) {
                            ToastUtils.showToast(resultBean.getMsg());
                        }
                        if(progressDialog != null && progressDialog.isShowing()){
                            progressDialog.dismiss();
                            progressDialog=null;
                        }
                    }
                }
            });
        }
    }

}
