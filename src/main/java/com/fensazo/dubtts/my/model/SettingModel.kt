/*
 * Handles the click actions of a settings screen: opening the about page with the version text
 * held in strVersion, opening in-app browser pages for the privacy policy and user agreement, and
 * logging out. Both logout paths first read the stored phone number from SharedPrefsManager and
 * stop with a toast when it is empty, so a blank phone number means no one is logged in. The quit
 * path clears the stored login fields and then finishes the hosting activity, so the context given
 * to the constructor must be that SettingActivity.
 */
package com.fensazo.dubtts.my.model

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gtdev5.geetolsdk.mylibrary.util.SharedPrefsManager
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils
import com.fensazo.dubtts.feed.logoutUtils
import com.fensazo.dubtts.my.activity.AboutUsActivity
import com.fensazo.dubtts.my.activity.BrowserUsActivity
import com.fensazo.dubtts.my.activity.SettingActivity
import com.fensazo.dubtts.my.listener.SettingModelListenter
import com.fensazo.dubtts.utils.AppConfig
import com.fensazo.dubtts.utils.withArguments

class SettingModel(context: Context) : ViewModel(), SettingModelListenter {

    /**
     * Used to start each target activity, and cast for the logout dialog and the finish call.
     */
    protected var context: Context = context

    /**
     * Starts empty; whatever it holds when About is tapped is passed on as the "version" extra.
     */
    val strVersion = MutableLiveData<String>("")


    override fun onclickAbout(view: View) {
        val intent = Intent(context, AboutUsActivity::class.java)
        intent.withArguments("version" to strVersion.value)
        context.startActivity(intent)
    }

    override fun onclickLogout(view: View) {

        if(TextUtils.isEmpty(SharedPrefsManager.getInstance().getString("phone_number"))){
            ToastUtils.showToast("请登录账号")
            return
        }

        // The dialog needs an Activity, so this cast requires the context to be one.
        logoutUtils().showLogoutDialog(context as Activity, object : logoutUtils.Callback{
            override fun onSuccee() {

            }
        })


    }

    override fun onclickPrivacy(view: View) {
        val intent = Intent(context, BrowserUsActivity::class.java)
        intent.withArguments("URL" to "https://docs.example/privacy_policy.html","name" to "隐私政策")
        context.startActivity(intent)
    }

    override fun onclickQuit(view: View) {


        if(TextUtils.isEmpty(SharedPrefsManager.getInstance().getString("phone_number"))){
            ToastUtils.showToast("请登录账号")
            return
        }

        ToastUtils.showToast("退出登录成功")
        // Resetting the phone number to an empty string is what makes both login checks treat the
        // user as logged out afterwards.
        SharedPrefsManager.getInstance().putString("phone_number","")
        SharedPrefsManager.getInstance().putBoolean("islogin",false)
        SharedPrefsManager.getInstance().putString(AppConfig.HEAD_IMG,"")
        (context as SettingActivity).finish()
    }

    override fun onclickUserAgreement(view: View) {
        val intent = Intent(context, BrowserUsActivity::class.java)
        intent.withArguments("URL" to "https://docs.example/user_agreement.html","name" to "用户协议")
        context.startActivity(intent)
    }

    override fun onclickVersionUpdating(view: View) {
        ToastUtils.showToast("版本更新")
    }
}
