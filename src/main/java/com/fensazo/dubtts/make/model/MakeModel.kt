/*
 * Backs the make tab's screen and its title bar. The text and speaker come from the draft saved
 * under AppConfig.SPEAKER, and onTexChanged writes the text back into that draft. Play speaks the
 * text through the engine. Next makes a file instead; once onSynthesized finds the file, path is
 * set and EditActivity opens with it. The next flag and enable tie a file request to its callback,
 * isplaying tracks the play toggle, and auth must run before either.
 */
package com.fensazo.dubtts.make.model

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.gtdev5.geetolsdk.mylibrary.util.SharedPrefsManager
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils
import com.fensazo.dubtts.base.OnclickListenterMake
import com.fensazo.dubtts.base.TitleListenter
import com.fensazo.dubtts.make.activity.DubbingListActivity
import com.fensazo.dubtts.make.activity.EditActivity
import com.fensazo.dubtts.make.activity.MusicListActivity
import com.fensazo.dubtts.make.activity.SampleTextListActivity
import com.fensazo.dubtts.make.bean.DubbingBean
import com.fensazo.dubtts.make.ui.SpeedPopupWindow
import com.fensazo.dubtts.utils.AppConfig
import com.fensazo.dubtts.utils.TtsInit
import com.fensazo.dubtts.utils.startActivity
import com.fensazo.dubtts.view.CleanDialog
import com.fensazo.dubtts.view.HintDialog
import com.quavador.AIError
import com.quavador.export.engines2.AICloudTTSEngine
import java.io.File

/**
 * The make tab: the text, the pause to insert, the saved speaker (AppConfig.SPEAKER) and the cloud
 * TTS engine that speaks the text (play) or makes the file handed to the editor (next). context must
 * be an Activity.
 */
class MakeModel(context: Context) : ViewModel(), OnclickListenterMake, TitleListenter {
    protected var context: Context = context
    /**
     * Read once when the model is made; refresh rereads only the text, not this value.
     */
    val speakerBean: MutableLiveData<DubbingBean?> = MutableLiveData(savedSpeaker())
    val string: MutableLiveData<String> = MutableLiveData(speakerBean.value?.c_speaker_str ?: "")
    val pause_value: MutableLiveData<Int> = MutableLiveData(0)
    /** True while next is making the file; the play area is then disabled. */
    val enable: MutableLiveData<Boolean> = MutableLiveData(false)
    val isplaying: MutableLiveData<Boolean> = MutableLiveData(false)
    /** The file made from the current text and settings, "" until one is made. */
    var path = ""
    /**
     * Set by onclickNext, so a synthesis that next did not start never opens the editor.
     */
    private var next = false

    val tts = object : TtsInit() {
        override fun onSynthesized(utteranceId: String) {
            // The file is found by the ending _<utterance id>.mp3 in saveAudioPath. The id is the
            // millisecond time set in synthesize, so the match picks this request's file, and no
            // match leaves path empty.
            val file = File(intent!!.saveAudioPath).listFiles()?.firstOrNull { it.name.endsWith("_$utteranceId.mp3") }
            path = file?.absolutePath ?: ""
            if (next) {
                next = false
                // postValue and runOnUiThread let this run from the engine's callback thread.
                enable.postValue(false)
                (context as Activity).runOnUiThread { openEdit() }
            }
        }

        override fun onPlayEnd(utteranceId: String) {
            isplaying.postValue(false)
        }

        override fun onTtsError(utteranceId: String, error: AIError) {
            // A failure ends both a pending next and the play state, which enables the play area
            // again.
            next = false
            enable.postValue(false)
            isplaying.postValue(false)
        }
    }
    val mEngine: AICloudTTSEngine?
        get() = tts.mEngine

    private fun savedSpeaker(): DubbingBean? =
        Gson().fromJson(SharedPrefsManager.getInstance().getString(AppConfig.SPEAKER), DubbingBean::class.java)

    fun auth() {
        tts.auth(context)
    }

    /**
     * The saved draft changed elsewhere (speaker, speed, music, a sample text, a work to edit): the
     * made file no longer fits, and the text is the draft's.
     */
    fun refresh() {
        path = ""
        string.value = savedSpeaker()?.c_speaker_str ?: ""
    }

    fun refreshtwo() {
        refresh()
    }

    /**
     * Starts the engine on the text with the chosen speaker and speed; without an engine (the
     * licence check refused it) asks for it again, which logs the refusal.
     */
    private fun synthesize(playback: Boolean): Boolean {
        // An empty text stops here with a toast, before the engine is checked.
        if (string.value.isNullOrEmpty()) {
            ToastUtils.showToast("请输入配音文字")
            return false
        }
        val engine = mEngine
        if (engine == null) {
            Log.i("666", "TTS engine not authorized")
            auth()
            return false
        }
        tts.intent?.setSpeaker(speakerBean.value?.c_speaker)
        tts.intent?.setSpeed(speakerBean.value?.speed)
        // The millisecond time becomes the utterance id, which onSynthesized later matches to find
        // the file.
        val id = System.currentTimeMillis().toString()
        if (playback) engine.synthesizeWithPlayback(tts.intent, string.value, id)
        else engine.synthesize(tts.intent, string.value, id)
        return true
    }

    private fun openEdit() {
        context.startActivity<EditActivity>("path" to path, "str" to string.value)
    }

    override fun onclickPlay(view: View) {
        // The play control toggles, so a tap while playing stops the engine.
        if (isplaying.value == true) {
            mEngine?.stop()
            isplaying.value = false
            return
        }
        // isplaying turns true only if synthesis started; onPlayEnd or onTtsError turns it back to
        // false.
        if (synthesize(true)) isplaying.value = true
    }

    fun onclickNext(view: View) {
        // A made file that still exists is reused. Every text change and refresh empties path, so
        // only a file of the current text is reused.
        if (path.isNotEmpty() && File(path).exists() && !string.value.isNullOrEmpty()) {
            openEdit()
            return
        }
        next = true
        // next is set before synthesize, so the callback already sees it, and a refused start
        // clears it again.
        if (synthesize(false)) enable.value = true else next = false
    }

    fun onclickClean(view: View) {
        CleanDialog(context as Activity, object : CleanDialog.CallbackListenter {
            override fun onCallback() {
                string.value = ""
            }
        }).show()
    }

    fun onTexChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val text = s.toString()
        // Only a changed text is set, so observers are not notified for an unchanged value.
        if (text != string.value) string.value = text
        // Any edit makes the made file stale.
        path = ""
        // The draft's text goes with the saved speaker, so screens that rewrite it keep it.
        speakerBean.value?.let {
            if (it.c_speaker_str != text) {
                it.c_speaker_str = text
                SharedPrefsManager.getInstance().putString(AppConfig.SPEAKER, Gson().toJson(it))
            }
        }
    }

    fun onStopTrackingTouch(seekBar: SeekBar?) {
        // A null SeekBar counts as no pause.
        pause_value.value = seekBar?.progress ?: 0
    }

    override fun onclickDubbing(view: View) {
        context.startActivity(Intent(context, DubbingListActivity::class.java))
    }

    override fun onclickLocalMusic(view: View) {
        context.startActivity(Intent(context, MusicListActivity::class.java))
    }

    override fun onclickSpeed(view: View) {
        SpeedPopupWindow(context, this).showAtLocation(view.rootView, Gravity.BOTTOM, 0, 0)
    }

    override fun onclickTextSample(view: View) {
        context.startActivity(Intent(context, SampleTextListActivity::class.java))
    }

    override fun onclickHint(view: View) {
        HintDialog(context as Activity).show()
    }

    /** The title bar's left button is the hint. */
    override fun onclickLeft(view: View) {
        onclickHint(view)
    }

    override fun onclickRight(view: View) {
    }
}
