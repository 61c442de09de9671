package com.fensazo.dubtts.utils

import android.content.Context
import android.os.Environment
import android.util.Log
import app.speech.callback.TtsEventListener
import com.quavador.AIError
import com.quavador.DUILiteConfig
import com.quavador.DUILiteSDK
import com.quavador.export.engines2.AICloudTTSEngine
import com.quavador.export.intent.OooO00o_2

abstract class TtsInit {
    var mEngine: AICloudTTSEngine? = null
    /**
     * Only one init per call. initTts() runs from the success callback, so mEngine and intent stay
     * null until then.
     */
    fun auth(context: Context) {
        var config: DUILiteConfig? = null
        config = DUILiteConfig(
            "YOUR_API_KEY", "YOUR_PRODUCT_ID", "YOUR_PRODUCT_KEY",
            "YOUR_PRODUCT_SECRET"
        )
        config.OooOooO(5000)
        config.OooOoo0(0)
        // The echo config is attached only when OooO0O0() returns 4.
        if (config.OooO0O0() == 4) {
            var echoConfig: com.quavador.OooO00o_2? = com.quavador.OooO00o_2()
            echoConfig!!.OooO0oO("AEC_ch2-2-ch1_1ref_emd_20200508_v2.50.0.10.bin")
            echoConfig.OooO0oo(2)
            echoConfig.OooO(1)
            echoConfig.OooOO0(1)
            echoConfig.OooOO0O("/sdcard/quavador/aecPcmFile/")
            config.OooOooo(echoConfig)
        }
        config.OooOoO()
        DUILiteSDK.getCoreVersion()
        DUILiteSDK.isAuthorized(context.getApplicationContext())
        // The application context is passed so the SDK does not hold an Activity.
        DUILiteSDK.init(
            context.getApplicationContext(),
            config,
            object : DUILiteSDK.InitListener {
                override fun success() {
                    Log.i("666", "成功")
                    initTts()
                }

                // On failure only a log is written, and initTts() is never reached.
                override fun error(error: String, msg: String) {
                    Log.i("666", error + msg)
                }
            })
    }

    var intent: OooO00o_2? = null
    fun initTts() {
        mEngine = AICloudTTSEngine.OooO0OO()
        val config = com.quavador.export.config.OooO00o_2()

        // Every callback here only logs, so synthesized audio bytes are not kept by this class.
        mEngine?.OooO0o0(config, object : TtsEventListener {
            override fun onInit(sessionId: Int) {
                Log.i("666", "onInit:" + sessionId)
            }

            override fun onError(utteranceId: String, error: AIError) {
                Log.i("666", "onError:" + utteranceId + error)
            }

            override fun onSynthesizeStart(utteranceId: String) {
                Log.i("666", "onSynthesizeStart:" + utteranceId)
            }

            override fun onSynthesizeDataArrived(utteranceId: String, audioData: ByteArray) {
                Log.i("666", "onSynthesizeDataArrived:" + utteranceId)
            }

            override fun onSynthesizeFinish(utteranceId: String) {
                Log.i("666", "onSynthesizeFinish:" + utteranceId)

            }

            override fun onReady(utteranceId: String) {
                Log.i("666", "onReady:" + utteranceId)

            }

            override fun onProgress(i: Int, i1: Int, b: Boolean) {
                Log.i("666", "onProgress:" + i)

            }

            override fun onCompletion(utteranceId: String) {
                Log.i("666", "onCompletion:" + utteranceId)

            }
        })
        // Created after the engine call. Output goes to "/tts" under the external storage root.
        intent = OooO00o_2()
        intent!!.OooOOo0("text")
        intent?.OooOOO(Environment.getExternalStorageDirectory().absolutePath + "/tts")

    }
}
