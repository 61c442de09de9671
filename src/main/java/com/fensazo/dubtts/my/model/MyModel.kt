/*
 * Backs the personal page: each click handler opens another screen or a help page, or copies a
 * number to the clipboard, using the context the model was built with. head_img and is_login are
 * read once from shared preferences when the model is created. The avatar tap reads the islogin
 * flag written by LoginModel again. Logged-in users are asked for storage permissions and then
 * sent to a single-image picker whose result goes back to the activity under REQUEST_CODE_IMG.
 * Users who are not logged in are sent to LoginActivity.
 */
package com.fensazo.dubtts.my.model

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gtdev5.geetolsdk.mylibrary.util.DataManager
import com.gtdev5.geetolsdk.mylibrary.util.SharedPrefsManager
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils
import com.fensazo.dubtts.base.openVipActivity
import com.fensazo.dubtts.feed.FeedbackListActivity
import com.fensazo.dubtts.my.activity.BrowserUsActivity
import com.fensazo.dubtts.my.activity.LoginActivity
import com.fensazo.dubtts.my.activity.SettingActivity
import com.fensazo.dubtts.my.listener.MyModelListenter
import com.fensazo.dubtts.utils.AppConfig
import com.fensazo.dubtts.utils.DubTtsUtils
import com.fensazo.dubtts.utils.GlideImageLoader
import com.fensazo.dubtts.utils.permissionUtils
import com.fensazo.dubtts.utils.withArguments
import com.sc.zlhx.mixing.R
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import pub.devrel.easypermissions.EasyPermissions

class MyModel(context: Context) : ViewModel(), MyModelListenter {

    protected var context: Context
    /**
     * Avatar path stored in preferences under AppConfig.HEAD_IMG, or an empty string if none is
     * stored.
     */
    val head_img: MutableLiveData<String> = MutableLiveData(
            SharedPrefsManager.getInstance().getString(AppConfig.HEAD_IMG, "")
    )
    /**
     * Snapshot of islogin taken when the model is created; onclickImg reads the preference again
     * instead of using this value.
     */
    val is_login: MutableLiveData<Boolean> = MutableLiveData(
            SharedPrefsManager.getInstance().getBoolean("islogin", false)
    )

    override fun onclickFeed(view: View) {
        context.startActivity(
                Intent(
                        context,
                        FeedbackListActivity::class.java
                )
        )
    }

    override fun onclickImg(view: View) {
        // Reads islogin on every tap, so a login completed after this model was created still
        // counts.
        val isLogin: Boolean =
                SharedPrefsManager.getInstance().getBoolean(
                        "islogin",
                        false
                )

        if (isLogin) {

            val mPermissionUtils = permissionUtils()

            mPermissionUtils.requestPermissions(
                    context, arrayOf(
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE
                    ), object : permissionUtils.Callback {
                        override fun onDenied() {
                            // Even on the denied path the grant is checked again; if both storage
                            // permissions are held the picker opens anyway, and otherwise a toast
                            // asks for them.
                            if (EasyPermissions.hasPermissions(
                                            context,
                                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            android.Manifest.permission.READ_EXTERNAL_STORAGE

                                    )
                            )
                                callGallery(REQUEST_CODE_IMG)
                            else {
                                ToastUtils.showShortToast("请给予权限")
                            }
                        }

                        override fun onGranted() {
                            // Opens the picker only after confirming that both permissions are
                            // actually held.
                            if (EasyPermissions.hasPermissions(
                                            context,
                                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            android.Manifest.permission.READ_EXTERNAL_STORAGE
                                    )
                            )
                                callGallery(REQUEST_CODE_IMG)

                        }


                    })


        } else
            context.startActivity(
                    Intent(
                            context,
                            LoginActivity::class.java
                    )
            )
    }

    /**
     * Opens the picker for one JPEG or PNG with camera capture off and grid cells sized from
     * R.dimen.d120. The chosen image returns to the activity's result callback under requestcode.
     * context must be an Activity or the cast throws.
     */
    fun callGallery(requestcode: Int) {
        Matisse.from(context as Activity)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .countable(true)
                .maxSelectable(1)
                .gridExpectedSize(
                        context.getResources().getDimensionPixelSize(R.dimen.d120)
                )
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(GlideImageLoader())
                .capture(false)
                .captureStrategy(CaptureStrategy(true, "com.fensazo.barrage.fileprovider"))
                .forResult(requestcode)
    }

    override fun onclickJiaocheng(view: View) {


        // Passes the help page URL and its title to BrowserUsActivity through withArguments.
        val pairs = arrayOf("URL" to "http://help.example/h5/help/detail-322-549.html", "name" to "使用帮助")
        val intent = Intent(context, BrowserUsActivity::class.java)
        withArguments(intent, *pairs)
        context.startActivity(intent)
    }

    // Copies the support contact number to the clipboard
    override fun onclickKefu(view: View) {


        // The number is read from DataManager's update data on every tap and handed to
        // setPrimaryClip together with the toast text.
        DubTtsUtils.get()
                .setPrimaryClip(context, DataManager.getInstance().getUpdate().getContract().getNum(), "已复制");

    }

    override fun onclickSetting(view: View) {
        context.startActivity(
                Intent(
                        context,
                        SettingActivity::class.java
                )
        )
    }

    override fun onclickVip(view: View) {
        context.startActivity(
                Intent(
                        context,
                        openVipActivity::class.java
                )
        )
    }

    companion object {
        /**
         * Request code that onclickImg passes to callGallery; the activity that receives the
         * picker result must compare against this value.
         */
        var REQUEST_CODE_IMG = 1001

    }

    init {
        // Stores the constructor context, which every handler uses to launch screens.
        this.context = context
    }
}
