/*
 * Application subclass that sets up the SDK base URL, FFmpeg debug logging and the LanSo editor
 * when the process starts, then seeds a default speaker. The speaker is stored as Gson JSON of a
 * DubbingBean under AppConfig.SPEAKER, so any reader must parse it back into that same bean shape.
 */
package com.fensazo.dubtts.base

import sdk.SdkManager

import android.app.Application

import com.google.gson.Gson
import com.gtdev5.geetolsdk.mylibrary.util.SharedPrefsManager
import com.gtdev5.geetolsdk.mylibrary.util.UserSessionUtils
import com.fensazo.dubtts.make.bean.DubbingBean
import com.fensazo.dubtts.utils.AppConfig
import com.lansosdk.videoeditor.LanSoEditor

import io.microshow.rxffmpeg.RxFFmpegInvoke

class Myapplication :Application(){

    override fun onCreate() {
        super.onCreate()
        SdkManager.initWithCommonUrl(this,"http://api.example/app/")
        RxFFmpegInvoke.getInstance().setDebug(true)
        LanSoEditor.initSDK(this, null);   //LanSoEditor软件授权

        // The default is written only when no speaker is saved yet, so a choice kept from an
        // earlier run is never overwritten.
        if (UserSessionUtils.isNullOrEmpty(SharedPrefsManager.getInstance().getString(AppConfig.SPEAKER,""))){
            var bean = DubbingBean("俞老师","磁性男声,磁性低沉",false,
                "http://files.example/d3e9ba56d64f34a6f21607b7daa85038.jpg",
                "yukaim_all",true,"你好我是俞老师")
            SharedPrefsManager.getInstance().putString(AppConfig.SPEAKER,Gson().toJson(bean))
        }
    }

}
