/*
 * Hosts the bottom-navigation screens and ties them to shared view models, stored preferences and
 * network calls. On creation it fetches a remote open flag into preferences, binds the product
 * model to the layout, and hooks the bottom delete bar to that model's selection state. onResume
 * and onNewIntent copy login, avatar and speaker values from SharedPrefsManager into the models,
 * so anything observing them sees current data. An image picked through Matisse returns in
 * onActivityResult, is uploaded to OSS, and its URL is sent to the server by setInfo, which stores
 * it locally once the server answers.
 */
package com.fensazo.dubtts

import network.BaseCallback
import app.ui.binding.ProductManageBaseBinding
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils
import com.gtdev5.geetolsdk.mylibrary.util.FileNameUtils
import com.gtdev5.geetolsdk.mylibrary.util.MapUtils
import com.gtdev5.geetolsdk.mylibrary.util.SharedPrefsManager
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils
import com.gtdev5.geetolsdk.mylibrary.util.UserSessionUtils
import com.fensazo.barrage.base.BaseActivity
import com.fensazo.dubtts.bean.AuthBean
import com.fensazo.dubtts.bean.PicInfo
import com.fensazo.dubtts.make.bean.DubbingBean
import com.fensazo.dubtts.make.model.MakeModel
import com.fensazo.dubtts.my.model.MyModel
import com.fensazo.dubtts.my.net.HttpUtilsNew
import com.fensazo.dubtts.product.model.ProductModel
import com.fensazo.dubtts.utils.AliOssBatchPicUtils
import com.fensazo.dubtts.utils.AppConfig
import com.fensazo.dubtts.utils.CoreViewModelFactory
import com.fensazo.dubtts.utils.HttpDefine
import com.fensazo.dubtts.utils.MusicPlayer
import com.fensazo.dubtts.utils.OssUrlUtils
import com.fensazo.dubtts.utils.UriPathUtils
import com.fensazo.dubtts.view.DeleteProductDialog
import com.fensazo.dubtts.view.VipDialog
import com.sc.zlhx.mixing.R
import com.star_zero.navigation_keep_fragment_sample.navigation.KeepStateNavigator
import com.zhihu.matisse.Matisse
import okhttp3.Request
import java.io.File
import java.util.ArrayList

/**
 * The four view models below are created lazily on first access and scoped to this activity's
 * ViewModelStore through CoreViewModelFactory.
 */
class MainActivity : BaseActivity<ProductManageBaseBinding>() {
    var dialog: VipDialog? = null


    private val viewmodel: ProductModel by lazy {
        ViewModelProviders.of(this, CoreViewModelFactory(this)).
                get(ProductModel::class.java)
    }
    private val myModel: MyModel by lazy {
        ViewModelProviders.of(this, CoreViewModelFactory(this)).
                get(MyModel::class.java)
    }
    val makeModel: MakeModel by lazy {
        ViewModelProviders.of(this, CoreViewModelFactory(this)).
                get(MakeModel::class.java)
    }
    /**
     * This uses the same activity and class as viewmodel, so ViewModelProviders hands back the
     * same ProductModel instance and the two names refer to one object.
     */
    val producmodel:ProductModel by lazy {
        ViewModelProviders.of(this, CoreViewModelFactory(this)).
                get(ProductModel::class.java)
    }


    /**
     * Asks the server for the open status of app "7" and caches it as the "isOpen" preference. The
     * failure and error callbacks are empty, so a failed call leaves whatever value was stored
     * before.
     */
    fun initConfig(){
        val map = java.util.HashMap<String, String>()
        map["app"] = "7"
        HttpUtilsNew.getInstance().sendRequest("http://dev.example/ka/re/re/getPs.do",
            map,object : BaseCallback<AuthBean>() {


                override fun onFailure(request: Request?, e: Exception?) {

                }

                override fun onError(response: okhttp3.Response?, code: Int, e: java.lang.Exception?) {
                }

                override fun onSuccess(response: okhttp3.Response?, bean: AuthBean?) {
                    // Only a reply with code "0" and a non-null openStatus writes the flag: "1"
                    // stores true and any other value stores false. A null openStatus leaves the
                    // preference untouched.
                    if (bean?.code =="0"){
                        if (bean?.data?.openStatus != null) {
                            if (bean?.data?.openStatus == "1"){
                                SharedPrefsManager.getInstance().putBoolean("isOpen", true)
                            }else{
                                SharedPrefsManager.getInstance().putBoolean("isOpen", false)
                            }
                        }
                    }
                }

                override fun onRequestBefore() {
                }

            },"")
    }


    override fun initData() {

    }

    override fun initView() {
        val navController = findNavController(R.id.nav_host_fragment)

        // Setup the navigator
        val fragment: Fragment = supportFragmentManager.findFragmentById(
            R.id.nav_host_fragment)!!
        val fragmentManager = fragment.childFragmentManager
        // The navigator works on the child fragment manager of the NavHostFragment, because that
        // manager holds the destination fragments.
        val navigator = KeepStateNavigator(this, fragmentManager, R.id.nav_host_fragment)

        // Setup the navigator
        navController.navigatorProvider.addNavigator(navigator)
        // The graph is set only after the custom navigator is added, since the graph's
        // destinations are resolved against the navigators registered at this point.
        navController.setGraph(R.navigation.nav_graph_home)


        findViewById<BottomNavigationView>(com.fensazo.dubtts.R.id.bottom_navigation_view)
            .setupWithNavController(navController)
        // Every destination change, including a bottom-tab switch, releases the shared
        // MusicPlayer, so playback started on one screen never continues on another.
        navController.addOnDestinationChangedListener(NavController.OnDestinationChangedListener { controller, destination, arguments ->
            run { MusicPlayer.get().release() }
        })
        // Clearing the tint list lets the menu icons show their own colours instead of a tint
        // applied by BottomNavigationView.
        findViewById<BottomNavigationView>(com.fensazo.dubtts.R.id.bottom_navigation_view).itemIconTintList = null


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful pick from the image picker with a non-null result is handled; other
        // requests fall through to the base class.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == MyModel.REQUEST_CODE_IMG) {
            dialog_load?.show()
            val uris = Matisse.obtainResult(data)
            val picList = ArrayList<PicInfo>()
            for (uri in uris) {
                val imgpath = UriPathUtils.getPath(this,uri)
                var file:File=File(imgpath)
                // Each upload name is the encoded file name with ".jpg" appended, whatever the
                // source format. The local path is kept so the uploader can read the file.
                picList.add(PicInfo(FileNameUtils.encodeName(file.getName()) + ".jpg",
                    imgpath))
            }


            val currentAliOssBean = UserSessionUtils.getAliOssBean()
            // An upload starts only when the session holds OSS settings; without them it fails.
            if (currentAliOssBean != null){
                AliOssBatchPicUtils.getInstance(this).uploadBatch(currentAliOssBean.getBucketName(), picList,
                object : AliOssBatchPicUtils.OssUploadBatchCallback{
                    override fun onOssUploadBatchCallBack(result: MutableList<PicInfo>?, errorList: MutableList<String>?) {
                        // Each uploaded URL is appended directly after the previous one with no
                        // separator, and the combined string is sent as the avatar. With one
                        // picked image this is exactly one URL.
                        if (result != null && result!!.size > 0) {
                            val builder = StringBuilder()
                            for (picInfo in result!!) {
                                val s = OssUrlUtils.buildOssUrl(currentAliOssBean.getBucketName(), picInfo.getName())
                                builder.append(s)
                            }
                            // The loading dialog stays open here, because setInfo dismisses it
                            // once the server replies.
                            setInfo(builder.toString())
                        } else {
                            ToastUtils.showShort("图片上传失败")
                            dialog_load?.dismiss()

                        }
                    }
                })
            } else {
                ToastUtils.showShort("图片上传失败")
                dialog_load?.dismiss()
            }







        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        initConfig()
        // The layout binding observes viewmodel, so its LiveData drives the views declared in the
        // layout.
        getBinding().setModel(viewmodel)
        //修改删除框
            viewmodel.is_delete.observe(this,Observer<Boolean> { aBoolean ->
                run {
                    // The bottom delete bar is shown only while the product model is in delete
                    // mode.
                    findViewById<LinearLayout>(com.fensazo.dubtts.R.id.ll_bottom).visibility =
                        if (aBoolean) View.VISIBLE else View.GONE
                }
            })
        //修改删除个数
        viewmodel.deletesize.observe(this,Observer<Int>{
            // With zero items selected the label uses the paler colour; any other count uses the
            // stronger one. The count also appears in the label text.
            findViewById<TextView>(com.fensazo.dubtts.R.id.tv_delete).setTextColor(if (it==0) Color.parseColor("#ffffb0a8") else Color.parseColor("#ffff6f61"))
            findViewById<TextView>(com.fensazo.dubtts.R.id.tv_delete).text = "删除（$it）"
        })
        findViewById<TextView>(com.fensazo.dubtts.R.id.tv_delete).setOnClickListener {
            val uids = ArrayList<String>()
            // The selected uuids are collected from producmodel's current list, so lisdata must
            // already hold a list when the button is tapped.
            for (bean in producmodel.lisdata.value!!) {
                if (bean.c_select) {
                    uids.add(bean.uuid)
                }
            }
            // With no item selected, a tap does nothing and no dialog appears.
            if (uids.size != 0) {
                DeleteProductDialog(this, object : DeleteProductDialog.CallbackListenter {
                    override fun onCallback() {
                        dialog_load?.show()
                        HttpDefine.get().deleteProductAll(uids, object : HttpDefine.CallbackListenter {
                            override fun onError(msg: String?) {
                                dialog_load?.dismiss()
                            }

                            override fun onSuccess() {
                                dialog_load?.dismiss()
                                // After a successful bulk delete the product list is reloaded from
                                // the source. On error the list is left as it was.
                                producmodel.loadData()

                            }

                        })
                    }
                }).show()
            }

        }

        //全选、取消全选
        findViewById<TextView>(com.fensazo.dubtts.R.id.tv_deleteall).setOnClickListener {
            // The label's current text decides the action: "全选" selects all, any other text clears
            // the selection, and the label is switched each time.
            if (findViewById<TextView>(com.fensazo.dubtts.R.id.tv_deleteall).text == "全选") {
                findViewById<TextView>(com.fensazo.dubtts.R.id.tv_deleteall).text = "取消全选"
                viewmodel.deleteAll()
            } else {
                findViewById<TextView>(com.fensazo.dubtts.R.id.tv_deleteall).text = "全选"
                viewmodel.UndeleteAll()
            }
        }


    }
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Login state defaults to false and the avatar to an empty string when the preferences
        // hold nothing.
        myModel.is_login.setValue(SharedPrefsManager.getInstance().getBoolean("islogin", false))
        myModel.head_img.setValue(
            SharedPrefsManager.getInstance().getString(
                AppConfig.HEAD_IMG,
                ""
            )
        )
        // NEEDMAKE defaults to true, so the make model refreshes unless something has stored
        // false. Here it calls refreshtwo, whereas onResume calls refresh.
        if (SharedPrefsManager.getInstance().getBoolean(
                AppConfig.NEEDMAKE,
                true
            )){
            makeModel.refreshtwo()
        }
    }
    override fun onResume() {
        super.onResume()
        // The selected speaker is stored as JSON under AppConfig.SPEAKER and turned back into a
        // DubbingBean each time the activity resumes.
        makeModel.speakerBean.setValue(
            Gson().fromJson(
                SharedPrefsManager.getInstance().getString(
                    AppConfig.SPEAKER
                ), DubbingBean::class.java
            )
        )
        myModel.is_login.setValue(SharedPrefsManager.getInstance().getBoolean("islogin", false))
        myModel.head_img.setValue(
            SharedPrefsManager.getInstance().getString(
                AppConfig.HEAD_IMG,
                ""
            )
        )
        if (SharedPrefsManager.getInstance().getBoolean(
                AppConfig.NEEDMAKE,
                true
            )){
            makeModel.refresh()
        }
        // The product list is reloaded on every resume, which also runs after the delete dialog
        // and the image picker return.
        producmodel.loadData()

    }


    /**
     * Sends the new avatar URL to the server. Only on a successful response is it written to
     * HEAD_IMG and pushed into myModel.head_img. Failure and error paths just close the loading
     * dialog, so local state keeps the old avatar.
     */
    fun setInfo(headimg:String){
        val map = MapUtils.createParams()
        map["headimg"] = headimg


        // The base URL comes from the "common_url" preference, falling back to a built-in default,
        // and "pub_new_set_head" is appended to it.
        val url: String =
            SharedPrefsManager.getInstance().getString(
                "common_url",
                "http://app.example/app/"
            ) +
                    "pub_new_set_head"
        HttpUtils.getInstance().post(url, map, object :
            BaseCallback<ResultBean>() {

            override fun onSuccess(response: okhttp3.Response, bean: ResultBean?) {
                Log.i("1", bean?.getMsg().toString())
                dialog_load?.dismiss()
                // The preference is written before the LiveData update, so a later onResume or
                // onNewIntent reading HEAD_IMG gets the same value the observers just received.
                SharedPrefsManager.getInstance().putString(AppConfig.HEAD_IMG, headimg)
                myModel.head_img.setValue(headimg)
            }

            override fun onFailure(request: Request?, e: Exception?) {
                Log.i("1", "1")
                dialog_load?.dismiss()
            }

            override fun onError(response: okhttp3.Response, code: Int, e: Exception?) {
                Log.i("1", "1")
                dialog_load?.dismiss()
            }

            override fun onRequestBefore() {
                Log.i("1", "1")

            }

        })
    }

}
