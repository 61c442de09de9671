/*
 * Authorizes the speech SDK, then sets up a cloud text-to-speech engine and forwards its events to
 * overridable hooks. auth() must run first, because only the SDK's init success callback calls
 * initTts(). initTts() creates mEngine, registers the listener and builds the intent with text
 * input and a save path under external storage. Until that succeeds, mEngine and intent stay null,
 * and an init error is only logged. Subclasses react to synthesis end, playback completion and
 * errors by overriding onSynthesized, onPlayEnd and onTtsError.
 */
package com.fensazo.dubtts.utils

import android.content.Context
import android.os.Environment
import android.util.Log
import app.speech.callback.TtsEventListener
import com.quavador.AIError
import com.quavador.DUILiteConfig
import com.quavador.DUILiteSDK
import com.quavador.export.engines2.AICloudTTSEngine
import com.quavador.export.intent.AICloudTTSIntent

abstract class TtsInit {
    var mEngine: AICloudTTSEngine? = null
    fun auth(context: Context) {
        var config: DUILiteConfig? = null
        config = DUILiteConfig(
            "YOUR_API_KEY", "YOUR_PRODUCT_ID", "YOUR_PRODUCT_KEY",
            "YOUR_PRODUCT_SECRET"
        )
        config.setAuthTimeout(5000)
        config.setAudioRecorderType(0)
        // The echo config is attached only when getAudioRecorderType() returns 4.
        if (config.getAudioRecorderType() == 4) {
            var echoConfig: com.quavador.EchoConfig? = com.quavador.EchoConfig()
            echoConfig!!.setAecResource("AEC_ch2-2-ch1_1ref_emd_20200508_v2.50.0.10.bin")
            echoConfig.setChannels(2)
            echoConfig.setMicNumber(1)
            echoConfig.setRecChannel(1)
            echoConfig.setSavedDirPath("/sdcard/quavador/aecPcmFile/")
            config.setEchoConfig(echoConfig)
        }
        config.enableLog()
        DUILiteSDK.getCoreVersion()
        DUILiteSDK.isAuthorized(context.getApplicationContext())
        DUILiteSDK.init(
            context.getApplicationContext(),
            config,
            object : DUILiteSDK.InitListener {
                override fun success() {
                    Log.i("666", "成功")
                    // Engine creation is chained here, so it waits for a successful SDK init.
                    initTts()
                }

                override fun error(error: String, msg: String) {
                    Log.i("666", error + msg)
                }
            })
    }

    /**
     * Request settings for synthesis, null until initTts() has run.
     */
    var intent: AICloudTTSIntent? = null
    fun initTts() {
        mEngine = AICloudTTSEngine.create()
        val config = com.quavador.export.config.AICloudTTSConfig()

        // Every callback logs; three hand on to the hooks below. Audio bytes are not kept here.
        mEngine?.init(config, object : TtsEventListener {
            override fun onInit(sessionId: Int) {
                Log.i("666", "onInit:" + sessionId)
            }

            override fun onError(utteranceId: String, error: AIError) {
                Log.i("666", "onError:" + utteranceId + error)
                onTtsError(utteranceId, error)
            }

            override fun onSynthesizeStart(utteranceId: String) {
                Log.i("666", "onSynthesizeStart:" + utteranceId)
            }

            override fun onSynthesizeDataArrived(utteranceId: String, audioData: ByteArray) {
                Log.i("666", "onSynthesizeDataArrived:" + utteranceId)
            }

            override fun onSynthesizeFinish(utteranceId: String) {
                Log.i("666", "onSynthesizeFinish:" + utteranceId)
                // Synthesis end and playback completion reach the subclass through different
                // hooks: onSynthesized here, and onPlayEnd from onCompletion.
                onSynthesized(utteranceId)

            }

            override fun onReady(utteranceId: String) {
                Log.i("666", "onReady:" + utteranceId)

            }

            override fun onProgress(index: Int, total: Int, nextFlag: Boolean) {
                Log.i("666", "onProgress:" + index)

            }

            override fun onCompletion(utteranceId: String) {
                Log.i("666", "onCompletion:" + utteranceId)
                onPlayEnd(utteranceId)

            }
        })
        intent = AICloudTTSIntent()
        intent!!.setTextType("text")
        // Saved audio goes to a tts folder at the root of external storage, a path built from
        // getExternalStorageDirectory().
        intent?.setSaveAudioPath(Environment.getExternalStorageDirectory().absolutePath + "/tts")

    }

    /** Hooks for the owner of the engine, called from its listener (on the engine's thread). */
    open fun onSynthesized(utteranceId: String) {}

    /**
     * Does nothing by default; called from onCompletion with its utteranceId.
     */
    open fun onPlayEnd(utteranceId: String) {}

    /**
     * Does nothing by default; called from onError with the failing utteranceId and the SDK error.
     */
    open fun onTtsError(utteranceId: String, error: AIError) {}
}
