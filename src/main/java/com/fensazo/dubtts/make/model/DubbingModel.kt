/*
 * Holds the speaker picker's state. loadData fetches the tabs and marks the first one selected,
 * and loadData_checktab(i) fetches the speakers of tab i. speak previews a speaker through the
 * engine that tts authorises. play_position names the row the screen shows as playing, so that row
 * can be cleared when playback ends or fails. auth must run first, so that the engine and the
 * context exist.
 */
package com.fensazo.dubtts.make.model

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fensazo.dubtts.make.bean.DubbingTabBean
import com.fensazo.dubtts.make.bean.PlayerBean
import com.fensazo.dubtts.utils.HttpDefine
import com.fensazo.dubtts.utils.TtsInit
import com.quavador.AIError
import com.quavador.export.engines2.AICloudTTSEngine

/**
 * The speaker list: groups (pub.resource.get_groups of group "1") as tabs, the chosen tab's
 * speakers, and a spoken preview of a speaker through the cloud TTS engine.
 */
class DubbingModel : ViewModel() {
    val lidata_dubbing_tab = MutableLiveData<ArrayList<DubbingTabBean>>()
    val lidata_dubbing_lis = MutableLiveData<ArrayList<PlayerBean>>()
    /**
     * Set by the screen to the previewed row; stopped clears c_play only at this index.
     */
    var play_position = 0

    val tts = object : TtsInit() {
        override fun onPlayEnd(utteranceId: String) {
            stopped()
        }

        override fun onTtsError(utteranceId: String, error: AIError) {
            stopped()
        }
    }
    val mEngine: AICloudTTSEngine?
        get() = tts.mEngine
    private var context: Context? = null

    /** The previewed row no longer plays. */
    private fun stopped() {
        val list = lidata_dubbing_lis.value ?: return
        // getOrNull keeps a stale play_position, left over after a shorter list arrived, from
        // throwing.
        list.getOrNull(play_position)?.c_play = false
        // postValue works from whatever thread the engine calls back on. The same list is posted
        // again so observers redraw the changed row.
        lidata_dubbing_lis.postValue(list)
    }

    fun auth(context: Context) {
        // Only the application context is kept, so the ViewModel does not hold the screen.
        this.context = context.applicationContext
        tts.auth(context)
    }

    fun loadData() {
        HttpDefine.get().getDubbingList("1", object : HttpDefine.CallbackListenter_lis<DubbingTabBean> {
            override fun onSuccess(products: List<DubbingTabBean>) {
                // The first tab starts selected; an empty reply gives an empty tab list.
                if (products.isNotEmpty()) products[0].c_select = true
                lidata_dubbing_tab.value = ArrayList(products)
            }

            // An error leaves the tabs as they were.
            override fun onError(message: String?) {
            }
        })
    }

    /** Counts the speaker-list requests: only the reply to the latest one is shown. */
    private var checktab_asked = 0

    fun loadData_checktab(i: Int) {
        // An index with no tab, or no tabs loaded yet, sends no request.
        val tab = lidata_dubbing_tab.value?.getOrNull(i) ?: return
        val asked = ++checktab_asked
        HttpDefine.get().getDubbingListData(tab.value, object : HttpDefine.CallbackListenter_lis<PlayerBean> {
            override fun onSuccess(products: List<PlayerBean>) {
                // Example: taps on tabs 1 then 2 give asked 1 and 2. If the reply for tab 1
                // arrives last, 1 != 2 and that reply is dropped.
                if (asked == checktab_asked) lidata_dubbing_lis.value = ArrayList(products)
            }

            override fun onError(message: String?) {
            }
        })
    }

    fun stop() {
        mEngine?.stop()
    }

    /**
     * Speaks [text] with [voice]; without an engine (the licence check refused it) the tapped row
     * goes back to not playing and the engine is asked for again, which logs the refusal.
     */
    fun speak(voice: String, text: String) {
        val engine = mEngine
        if (engine == null) {
            Log.i("666", "TTS engine not authorized")
            // Clears c_play on every row, not just play_position. It uses value, so it must run on
            // the main thread.
            lidata_dubbing_lis.value = lidata_dubbing_lis.value?.onEach { it.c_play = false }
            context?.let { tts.auth(it) }
            return
        }
        // The voice serves both as the speaker and as the utterance id passed to the engine.
        tts.intent?.setSpeaker(voice)
        engine.synthesizeWithPlayback(tts.intent, text, voice)
    }
}
