/*
 * Loads the online music screen's data. loadData fills titles with the groups of group "2", and
 * getData fills lisdata_01 with one group's tracks. Each reply replaces the whole value, and
 * errors change nothing.
 */
package com.fensazo.dubtts.make.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fensazo.dubtts.bean.GroupBean
import com.fensazo.dubtts.make.bean.MusicBean
import com.fensazo.dubtts.utils.HttpDefine

/**
 * Online background music: the groups of group "2" (titles) and one group's tracks (lisdata_01).
 */
class OnlineMusicModel(context: Context) : ViewModel() {
    protected var context: Context = context
    val titles = MutableLiveData<List<GroupBean>>()
    val lisdata_01 = MutableLiveData<ArrayList<MusicBean>>()
    var play_position = 0

    fun loadData() {
        HttpDefine.get().getGroupList("2", object : HttpDefine.CallbackListenter_groupdata {
            override fun onSuccess(products: List<GroupBean>) {
                titles.value = products
            }

            override fun onError(message: String?) {
            }
        })
    }

    fun getData(group: String) {
        HttpDefine.get().getMp3List(group, object : HttpDefine.CallbackListenter_lis<MusicBean> {
            override fun onSuccess(products: List<MusicBean>) {
                // Every online track is tagged with the same source text, which the music row
                // shows beside the track name.
                for (music in products) music.c_source = "在线音乐"
                // The copy into a new ArrayList fits the LiveData's element type.
                lisdata_01.value = ArrayList(products)
            }

            override fun onError(message: String?) {
            }
        })
    }
}
