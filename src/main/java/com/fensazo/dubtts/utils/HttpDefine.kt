/*
 * Wraps the app's backend calls for dubbing works and shared resources. Each public method builds
 * a form map from MapUtils.createParams(), adds its own keys, and posts it through HttpUtils. The
 * target is an endpoint name appended to the base URL saved under "common_url" in
 * SharedPrefsManager. Replies come back through an anonymous HttpCallback that sends error and
 * failure to the caller's onError as exception text, and success to onSuccess, unwrapping the data
 * or items list where one is expected. Callers reach the class only through HttpDefine.get(),
 * which lazily builds the single instance held by the companion object.
 */
package com.fensazo.dubtts.utils

import android.util.Log
import com.gtdev5.geetolsdk.mylibrary.beans.ListResultBean
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils
import com.gtdev5.geetolsdk.mylibrary.util.MapUtils
import com.gtdev5.geetolsdk.mylibrary.util.SharedPrefsManager
import com.fensazo.dubtts.bean.GroupBean
import com.fensazo.dubtts.bean.ListGroupBean
import com.fensazo.dubtts.make.bean.DubbingTabBean
import com.fensazo.dubtts.make.bean.MusicBean
import com.fensazo.dubtts.make.bean.PlayerBean
import com.fensazo.dubtts.make.bean.SampleTextBean
import com.fensazo.dubtts.product.bean.ProductBean
import network.HttpCallback
import okhttp3.Request
import okhttp3.Response
import java.util.UUID

/**
 * The private constructor leaves the companion's get() as the only way to obtain an instance. The
 * class keeps no fields of its own, so each request is independent of earlier ones.
 */
class HttpDefine private constructor() {

    /**
     * Renames a work by posting its uuid with the new name under opus_name to UPDATE_NAME. The
     * ResultBean is not read, so onSuccess only reports that the HTTP callback took its success
     * path.
     */
    fun UpdateProductName(
        uuid: String, name: String, listener: CallbackListenter
    ) {
        val map: MutableMap<String, String> = MapUtils.createParams()
        map["uuid"] = uuid
        map["opus_name"] = name
        // The URL is the base read from SharedPrefsManager at call time, or the built-in default
        // when none is saved, with the endpoint name concatenated directly. A saved base therefore
        // has to end with its own separator, as the default does. Every request below builds its
        // URL the same way.
        HttpUtils.getInstance().post(
            SharedPrefsManager.getInstance()
                .getString("common_url", "http://app.backend.example/app/") + UPDATE_NAME,
            map,
            object : HttpCallback<ResultBean>() {
                // Error and failure both collapse into listener.onError with the exception's
                // toString(). The response and status code are dropped, so the listener cannot
                // tell them apart, and a null exception arrives as the string "null".
                override fun onError(response: Response?, code: Int, e: Exception?) {
                    listener.onError(e.toString())
                }

                override fun onFailure(request: Request?, e: Exception?) {
                    listener.onError(e.toString())
                }

                override fun onRequestBefore() {
                    Log.i("1", "1")
                }

                override fun onSuccess(response: Response?, bean: ResultBean?) {
                    listener.onSuccess()
                }

            })
    }
    /**
     * 删除配音作品
     */
    fun deleteProduct(
        uuid: String,
        listener: CallbackListenter
    ) {
        // Sends exactly one uuid to DELETE_PRODUCTLIST. deleteProductAll posts a comma-joined list
        // to the separate DELETE_PRODUCTLIST_ALL endpoint instead.
        val map: MutableMap<String, String> = MapUtils.createParams()
        map["uuid"] = uuid
        HttpUtils.getInstance().post(
            SharedPrefsManager.getInstance()
                .getString("common_url", "http://app.backend.example/app/") + DELETE_PRODUCTLIST,
            map,
            object : HttpCallback<ResultBean>() {
                override fun onError(response: Response?, code: Int, e: Exception?) {
                    listener.onError(e.toString())
                }

                override fun onFailure(request: Request?, e: Exception?) {
                    listener.onError(e.toString())
                }

                override fun onRequestBefore() {
                    Log.i("1", "1")
                }

                override fun onSuccess(response: Response?, bean: ResultBean?) {
                    listener.onSuccess()
                }

            })
    }

    /**
     * 批量删除作品
     */
    fun deleteProductAll(
        uuids: List<String>,
        listener: CallbackListenter
    ) {
        val map: MutableMap<String, String> = MapUtils.createParams()


        // Joins the uuids with commas, then cuts off the trailing comma. For example, ["a","b"]
        // builds "a,b,", and substring(0, 4) leaves "a,b".
        val sb = StringBuffer()
        for (uuid in uuids){
            sb.append(uuid).append(",")
        }
        var uids = sb.toString()
        // The list must not be empty. With no uuids the buffer is empty, the end index is -1, and
        // substring throws StringIndexOutOfBoundsException before any request is sent.
        uids = uids.substring(0, sb.toString().length - 1)
        map["uuids"] = uids

        HttpUtils.getInstance().post(
            SharedPrefsManager.getInstance()
                .getString("common_url", "http://app.backend.example/app/") + DELETE_PRODUCTLIST_ALL,
            map,
            object : HttpCallback<ResultBean>() {
                override fun onError(response: Response?, code: Int, e: Exception?) {
                    listener.onError(e.toString())
                }

                override fun onFailure(request: Request?, e: Exception?) {
                    listener.onError(e.toString())
                }

                override fun onRequestBefore() {
                    Log.i("1", "1")
                }

                override fun onSuccess(response: Response?, bean: ResultBean?) {
                    listener.onSuccess()
                }

            })
    }

    /**
     * Fetches the groups under group_id from GET_GROUPS and parses them as DubbingTabBean.
     * getGroupList hits the same endpoint with the same key but parses GroupBean, so the item type
     * depends only on which method the caller picks.
     */
    fun getDubbingList(group_id: String, listtener: CallbackListenter_lis<DubbingTabBean>) {
        val map: MutableMap<String, String> = MapUtils.createParams()
        map["group_id"] = group_id
        HttpUtils.getInstance().post(
            SharedPrefsManager.getInstance()
                .getString("common_url", "http://app.backend.example/app/") + GET_GROUPS,
            map,
            object : HttpCallback<ListGroupBean<DubbingTabBean>>() {
                override fun onError(response: Response?, code: Int, e: Exception?) {
                    Log.i("55", "3")
                    listtener.onError(e.toString())
                }

                override fun onFailure(request: Request?, e: Exception?) {
                    Log.i("55", "3")
                    listtener.onError(e.toString())
                }

                override fun onRequestBefore() {
                    Log.i("55", "3")
                }

                override fun onSuccess(
                    response: Response?,
                    bean: ListGroupBean<DubbingTabBean>?
                ) {
                    // ListGroupBean carries its list in data, while ListResultBean uses items. A
                    // null bean throws NullPointerException inside the callback instead of
                    // reaching listener.onError.
                    val data = bean!!.data
                    listtener.onSuccess(data)
                }

            })
    }

    /**
     * Loads the resources of one group as PlayerBean items. getMp3List and getSampleList post the
     * same group_id key to the same GET_GROUPS_RESOURCE endpoint and differ only in the item type
     * they parse into.
     */
    fun getDubbingListData(groupid: String, listener: CallbackListenter_lis<PlayerBean>) {
        val map: MutableMap<String, String> = MapUtils.createParams()
        map["group_id"] = groupid
        HttpUtils.getInstance().post(
            SharedPrefsManager.getInstance()
                .getString("common_url", "http://app.backend.example/app/") + GET_GROUPS_RESOURCE,
            map,
            object : HttpCallback<ListResultBean<PlayerBean>>() {
                override fun onError(response: Response?, code: Int, e: Exception?) {
                    Log.i("55", "3")
                    listener.onError(e.toString())
                }

                override fun onFailure(request: Request?, e: Exception?) {
                    Log.i("55", "3")
                    listener.onError(e.toString())
                }

                override fun onRequestBefore() {
                    Log.i("55", "3")
                }

                override fun onSuccess(
                    response: Response?,
                    bean: ListResultBean<PlayerBean>?
                ) {
                    // As in the other list methods, a null bean throws NullPointerException here
                    // rather than being reported through onError.
                    val items = bean!!.items
                    listener.onSuccess(items)
                }
            })
    }

    /**
     * Same request as getDubbingList, parsed into GroupBean and delivered through the fixed-type
     * CallbackListenter_groupdata.
     */
    fun getGroupList(group_id: String, listtener: CallbackListenter_groupdata) {
        val map: MutableMap<String, String> = MapUtils.createParams()
        map["group_id"] = group_id
        HttpUtils.getInstance().post(
            SharedPrefsManager.getInstance()
                .getString("common_url", "http://app.backend.example/app/") + GET_GROUPS,
            map,
            object : HttpCallback<ListGroupBean<GroupBean>>() {
                override fun onError(response: Response?, code: Int, e: Exception?) {
                    Log.i("55", "3")
                    listtener.onError(e.toString())
                }

                override fun onFailure(request: Request?, e: Exception?) {
                    Log.i("55", "3")
                    listtener.onError(e.toString())
                }

                override fun onRequestBefore() {
                    Log.i("55", "3")
                }

                override fun onSuccess(
                    response: Response?,
                    bean: ListGroupBean<GroupBean>?
                ) {
                    val data = bean!!.data
                    listtener.onSuccess(data)
                }

            })
    }

    /**
     * Returns the group's resources as MusicBean items, using the same request shape as
     * getDubbingListData.
     */
    fun getMp3List(groupid: String, listener: CallbackListenter_lis<MusicBean>) {
        val map: MutableMap<String, String> = MapUtils.createParams()
        map["group_id"] = groupid
        HttpUtils.getInstance().post(
            SharedPrefsManager.getInstance()
                .getString("common_url", "http://app.backend.example/app/") + GET_GROUPS_RESOURCE,
            map,
            object : HttpCallback<ListResultBean<MusicBean>>() {
                override fun onError(response: Response?, code: Int, e: Exception?) {
                    Log.i("55", "3")
                    listener.onError(e.toString())
                }

                override fun onFailure(request: Request?, e: Exception?) {
                    Log.i("55", "3")
                    listener.onError(e.toString())
                }

                override fun onRequestBefore() {
                    Log.i("55", "3")
                }

                override fun onSuccess(response: Response?, bean: ListResultBean<MusicBean>?) {
                    val items = bean!!.items
                    listener.onSuccess(items)
                }

            })
    }

    /**
     * Lists works from GET_PRODUCTLIST, sending the caller's is_sys value as the only added key.
     * Unlike the other methods, the listener comes first in the parameter list.
     */
    fun getProductList(listener: CallbackListenter_data, is_sys: String) {
        val map: MutableMap<String, String> = MapUtils.createParams()

        map["is_sys"] = is_sys
        HttpUtils.getInstance().post(
            SharedPrefsManager.getInstance()
                .getString("common_url", "http://app.backend.example/app/") + GET_PRODUCTLIST,
            map,
            object : HttpCallback<ListResultBean<ProductBean>>() {
                override fun onError(response: Response?, code: Int, e: Exception?) {
                    listener.onError(e.toString())
                }

                override fun onFailure(request: Request?, e: Exception?) {
                    listener.onError(e.toString())
                }

                override fun onRequestBefore() {}
                override fun onSuccess(
                    response: Response?,
                    bean: ListResultBean<ProductBean>?
                ) {
                    val items = bean!!.items
                    listener.onSuccess(items)
                }
            })
    }

    /**
     * Returns the group's resources as SampleTextBean items, using the same request shape as
     * getDubbingListData and getMp3List.
     */
    fun getSampleList(groupid: String, listener: CallbackListenter_lis<SampleTextBean>) {
        val map: MutableMap<String, String> = MapUtils.createParams()
        map["group_id"] = groupid
        HttpUtils.getInstance().post(
            SharedPrefsManager.getInstance()
                .getString("common_url", "http://app.backend.example/app/") + GET_GROUPS_RESOURCE,
            map,
            object : HttpCallback<ListResultBean<SampleTextBean>>() {
                override fun onError(response: Response?, code: Int, e: Exception?) {
                    Log.i("55", "3")
                    listener.onError(e.toString())
                }

                override fun onFailure(request: Request?, e: Exception?) {
                    Log.i("55", "3")
                    listener.onError(e.toString())
                }

                override fun onRequestBefore() {
                    Log.i("55", "3")
                }

                override fun onSuccess(
                    response: Response?,
                    bean: ListResultBean<SampleTextBean>?
                ) {
                    val items = bean!!.items
                    listener.onSuccess(items)
                }

            })
    }

    /**
     * Posts one uuid to CLOUD_PEIYIN_EXIST. The ResultBean is ignored, so onSuccess carries no
     * answer from the reply body; the listener only learns that the callback reached success.
     */
    fun serach_Product(uid: String, listener: CallbackListenter) {
        val map: MutableMap<String, String> = MapUtils.createParams()
        map["uuid"] = uid
        HttpUtils.getInstance().post(
            SharedPrefsManager.getInstance()
                .getString("common_url", "http://app.backend.example/app/") + CLOUD_PEIYIN_EXIST,
            map,
            object : HttpCallback<ResultBean>() {
                override fun onError(response: Response?, code: Int, e: Exception?) { listener.onError(e.toString()) }
                override fun onFailure(request: Request?, e: Exception?) { listener.onError(e.toString()) }
                override fun onRequestBefore() {}
                override fun onSuccess(response: Response?, bean: ResultBean?) { listener.onSuccess() }
            })
    }

    /*****
     * uuid
     * narrators
     * music_name
     * music_source
     * music_url
     * speed
     * text
     * mp3_url
     * voice_sound
     * music_sound
     * play_delay
     * music_duration
     * img_url
     * opus_name
     * narrators1
     */
    fun uploadProduct(
        narrators: String,
        music_name: String,
        music_source: String,
        music_url: String,
        speed: String,
        text: String,
        mp3_url: String,
        voice_sound: String,
        music_sound: String,
        play_delay: String,
        music_duration: String,
        img_url: String,
        narrators1: String,
        listener: CallbackListenter
    ) {
        // uuid and opus_name, listed in the doc comment above, are not parameters and are filled
        // in here.
        val map: MutableMap<String, String> = MapUtils.createParams()

        map["narrators"] = narrators
        // A fresh random UUID is generated on every call, so uploading the same content twice
        // produces two different ids. The id is not passed back to the listener.
        map["uuid"] = UUID.randomUUID().toString()
        map["music_name"] = music_name
        map["music_source"] = music_source
        map["music_url"] = music_url
        map["speed"] = speed
        map["text"] = text
        map["mp3_url"] = mp3_url
        map["voice_sound"] = voice_sound
        map["music_sound"] = music_sound
        map["play_delay"] = play_delay
        map["music_duration"] = music_duration
        map["img_url"] = img_url
        // opus_name receives the same value as text. UpdateProductName can change it later using
        // the work's uuid.
        map["opus_name"] = text
        map["narrators1"] = narrators1
        HttpUtils.getInstance().post(
            SharedPrefsManager.getInstance()
                .getString("common_url", "http://app.backend.example/app/") + PRODUCT_UPLOAD,
            map,
            object : HttpCallback<ResultBean>() {
                override fun onError(response: Response?, code: Int, e: Exception?) {
                    listener.onError(e.toString())
                }

                override fun onFailure(request: Request?, e: Exception?) {
                    listener.onError(e.toString())
                }

                override fun onRequestBefore() {
                    Log.i("1", "1")
                }

                override fun onSuccess(response: Response?, bean: ResultBean?) {
                    listener.onSuccess()
                }

            })
    }


    /**
     * Fixed-type form of CallbackListenter_lis for ProductBean, used only by getProductList.
     */
    interface CallbackListenter_data {
        fun onSuccess(products: List<ProductBean>)
        fun onError(message: String?)
    }


    /**
     * Fixed-type form for GroupBean, used only by getGroupList.
     */
    interface CallbackListenter_groupdata {
        fun onSuccess(products: List<GroupBean>)
        fun onError(message: String?)
    }

    /**
     * Used by the requests whose reply is not unwrapped: rename, single and batch delete, the
     * existence check, and upload.
     */
    interface CallbackListenter {
        fun onSuccess()
        fun onError(message: String?)
    }

    /**
     * Generic list callback used by getDubbingList, getDubbingListData, getMp3List and
     * getSampleList. onSuccess receives the unwrapped data or items list as-is.
     */
    interface CallbackListenter_lis<T> {
        fun onSuccess(products: List<T>)
        fun onError(message: String?)
    }


    companion object {
        /**
         * The private getter creates an HttpDefine the first time the field is read while null.
         * Every later read returns the stored object.
         */
        private var instance: HttpDefine? = null
            private get() {
                if (field == null) {
                    field = HttpDefine()
                }
                return field
            }

        /**
         * Endpoint names appended to the base URL. GET_GROUPS_RESOURCE serves three methods and
         * GET_GROUPS serves two, so editing one of these strings redirects every method that uses
         * it.
         */
        private var PRODUCT_UPLOAD = "cloud.peiyin.upload"
        private var GET_PRODUCTLIST = "cloud.peiyin.gets"
        private var DELETE_PRODUCTLIST = "cloud.peiyin.del"
        private var GET_GROUPS_RESOURCE = "pub.resource.getlist"
        private var GET_GROUPS = "pub.resource.get_groups"
        private var UPDATE_NAME = "cloud.peiyin.update_name"
        private var DELETE_PRODUCTLIST_ALL = "cloud.peiyin.del_batch"
        private var CLOUD_PEIYIN_EXIST = "cloud.peiyin.exist"

        /**
         * The !! cannot fail, because reading instance goes through the getter, which assigns a
         * new HttpDefine before returning whenever the field is null.
         */
        fun get(): HttpDefine {
            return instance!!
        }
    }
}
