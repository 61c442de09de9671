/*
 * Loads sample texts from the backend and hands the chosen one to the make screen through shared
 * preferences. loadData fills titles and getData(group) fills lisdata, each replacing the whole
 * list when the reply arrives. The screen sets bean when the user picks a text. onclickSure
 * rewrites the stored speaker JSON with that text, raises the NEEDMAKE flag and closes the hosting
 * Activity, so the context passed in must be that Activity.
 */
package com.fensazo.dubtts.make.model

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.gtdev5.geetolsdk.mylibrary.util.SharedPrefsManager
import com.fensazo.dubtts.bean.GroupBean
import com.fensazo.dubtts.make.bean.DubbingBean
import com.fensazo.dubtts.make.bean.SampleTextBean
import com.fensazo.dubtts.utils.AppConfig
import com.fensazo.dubtts.utils.HttpDefine

/**
 * Sample texts: the groups of group "3" (titles), one group's texts (lisdata), and the selected
 * text (bean, booleanl), which onclickSure puts into the make tab's draft.
 */
class SampleTextModel(context: Context) : ViewModel() {
    /**
     * Used only by onclickSure, which casts it to Activity; a non-Activity context throws
     * ClassCastException there.
     */
    protected var context: Context = context
    val titles = MutableLiveData<List<GroupBean>>()
    val lisdata = MutableLiveData<List<SampleTextBean>>()
    val bean = MutableLiveData<SampleTextBean?>()
    /**
     * Starts false; nothing in this class changes it.
     */
    val booleanl = MutableLiveData<Boolean>(false)

    fun loadData() {
        // "3" is passed unchanged as the group id.
        HttpDefine.get().getGroupList("3", object : HttpDefine.CallbackListenter_groupdata {
            override fun onSuccess(products: List<GroupBean>) {
                // setValue requires the main thread, so the reply must be delivered there.
                titles.value = products
            }

            // Errors are dropped: titles keeps its previous value, null before the first success.
            override fun onError(message: String?) {
            }
        })
    }

    fun getData(group: String) {
        HttpDefine.get().getSampleList(group, object : HttpDefine.CallbackListenter_lis<SampleTextBean> {
            override fun onSuccess(products: List<SampleTextBean>) {
                // A new group's texts replace the old list entirely.
                lisdata.value = products
            }

            override fun onError(message: String?) {
            }
        })
    }

    /** The selected text becomes the draft's text; the make tab takes it up when it resumes. */
    fun onclickSure(view: View) {
        // With nothing selected, or a null resource_introduce, the click does nothing and the
        // screen stays open.
        val text = bean.value?.resource_introduce ?: return
        // A speaker draft must already be stored: Gson yields null for missing or empty JSON, and
        // the next line would then throw.
        val speaker = Gson().fromJson(SharedPrefsManager.getInstance().getString(AppConfig.SPEAKER), DubbingBean::class.java)
        speaker.c_speaker_str = text
        SharedPrefsManager.getInstance().putString(AppConfig.SPEAKER, Gson().toJson(speaker))
        // Set after the draft is saved, so when the flag is seen the new text is already in place.
        SharedPrefsManager.getInstance().putBoolean(AppConfig.NEEDMAKE, true)
        (context as Activity).finish()
    }
}
