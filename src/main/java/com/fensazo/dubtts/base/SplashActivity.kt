/*
 * Splash screen that decides, in onCreate, which startup step of BaseSplashActivity to run next.
 * If the user agreement is not yet confirmed, the agreement dialog is shown. If it is confirmed,
 * the "geetol_first_register" flag picks between initData and getUpdateInfo.
 */
package com.fensazo.dubtts.base

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout

import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils
import com.gtdev5.geetolsdk.mylibrary.util.SharedPrefsManager
import com.jaeger.library.StatusBarUtil
import com.fensazo.dubtts.MainActivity
import com.fensazo.dubtts.utils.AppConfig
import com.fensazo.dubtts.utils.delayed
import com.sc.zlhx.mixing.R

import network.BaseCallback

import okhttp3.Request
import okhttp3.Response

/**

1.闪屏界面
 */ class SplashActivity : BaseSplashActivity() {

     var launcher_splash:FrameLayout?=null
    //获取布局
    override fun getLayoutID(): Int {
       return R.layout.activity_splash
    }

    /**
     * Sends the startup request, but its callbacks do nothing, so moving on never waits for the
     * request's outcome.
     */
    override fun jumpToNext() {
        HttpUtils.getInstance().sendStartupRequest(
            object : BaseCallback<ResultBean?>() {
                override fun onRequestBefore() {
                }

                override fun onFailure(request: Request?, e: Exception?) {
                }

                override fun onSuccess(response: Response?, result: ResultBean?) {
                }

                override fun onError(response: Response?, errorCode: Int, e: Exception?) {

                }
            }
        )
    // MainActivity always starts after a fixed 2000 ms, and the splash is finished so that Back
    // does not return to it.
    delayed(2000L) {
        this. startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        launcher_splash = findViewById(R.id.launcher_splash)
        StatusBarUtil.setTranslucentForImageView(this, 0, null)

        //检测是否同意协议
        if(SharedPrefsManager.getInstance().getBoolean(AppConfig.IS_CONFIRM_USER_AGREEMENT,false)){
            // The flag defaults to true, so a device that has never stored it takes the initData
            // path.
            var firstOpen = SharedPrefsManager.getInstance().getBoolean("geetol_first_register", true)
            if(firstOpen){
                initData()
            }else{
                getUpdateInfo()
            }
        }else{
            showServiceAgreementDialog(this)
        }
    }
}
