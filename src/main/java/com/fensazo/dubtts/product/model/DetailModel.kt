/*
 * Backs a detail view. It rebuilds the chosen speaker from JSON kept in shared preferences and
 * copies that speaker's image path into LiveData next to a playing flag.
 */
package com.fensazo.dubtts.product.model

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.gtdev5.geetolsdk.mylibrary.util.SharedPrefsManager
import com.fensazo.dubtts.make.bean.DubbingBean
import com.fensazo.dubtts.product.listener.DetailModelListenter
import com.fensazo.dubtts.utils.AppConfig

class DetailModel(context: Context) : ViewModel(), DetailModelListenter {
    // Speaker restored from the JSON saved in preferences
    var speakerBean = MutableLiveData(
        Gson().fromJson<DubbingBean>(
            SharedPrefsManager.getInstance().getString(AppConfig.SPEAKER),
            DubbingBean::class.java
        )
    )
    val isplaying = MutableLiveData(false)
    val img_path = MutableLiveData("")

    init {
        // A saved speaker must exist: if the stored string parses to null, the !! throws. Later
        // changes to speakerBean do not update img_path.
        img_path.value = speakerBean.value!!.c_path
    }

    protected var context = context

    override fun onclickPlay(view: View) {
    }
}
