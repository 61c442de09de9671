/*
 * Checks the me tab of MainActivity in a fresh process, with or without a login and with VIP
 * optionally granted on the backend. meTab resets the process state, writes the login flag, boots
 * through the splash and selects the tab, returning the decor view that every search and click
 * runs against. Screens the tab opens are taken from the application's queue of started intents
 * and built from them. Each click's intent is popped before the next click, because an intent left
 * unread would be returned by the next Run.started call.
 */
package com.fensazo.dubtts.my

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.fensazo.dubtts.MainActivity
import com.fensazo.dubtts.my.activity.AboutUsActivity
import com.fensazo.dubtts.my.activity.BrowserUsActivity
import com.fensazo.dubtts.my.activity.LoginActivity
import com.fensazo.dubtts.my.activity.SettingActivity
import com.fensazo.dubtts.feed.FeedbackListActivity
import com.fensazo.dubtts.my.model.MyModel
import com.fensazo.dubtts.product.Run
import com.fensazo.dubtts.utils.AppConfig
import com.gtdev5.geetolsdk.mylibrary.util.SharedPrefsManager
import com.sc.zlhx.mixing.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

/** The me tab of MainActivity as the user runs it. */
@RunWith(RobolectricTestRunner::class)
class MeTabTest {
    /**
     * Set by meTab. Used afterwards for system services, the activity-scoped view model and
     * results fed back to the activity.
     */
    private lateinit var main: MainActivity

    /**
     * vip goes to Run.boot, and an empty string grants nothing. The login flag is written after
     * newProcess clears it and before boot, so the tab sees it when it first loads.
     */
    private fun meTab(vip: String = "", login: Boolean = false): View {
        newProcess()
        SharedPrefsManager.getInstance().putBoolean("islogin", login)
        main = Run.boot(vip).get()
        return Run.tab(main, R.id.navMyFragment)
    }

    /**
     * Checks three things about a page the tab opens: the browser title repeats the clicked text,
     * the WebView was asked to load url, and the page fetched over the network also contains that
     * text.
     */
    private fun page(root: View, text: String, url: String) {
        Run.click(root, text)
        val browser = Run.open(BrowserUsActivity::class.java, Run.started()!!)
        assertEquals(text, browser.findViewById<TextView>(R.id.ub_title_tv).text.toString())
        assertEquals(url, shadowOf(browser.findViewById<WebView>(R.id.b_webView)).lastLoadedUrl)
        assertTrue(URL(url).readText().contains(text))
    }

    @Test
    fun showsVipAndServiceNumberCopiesItAndOpensThePages() {
        // With VIP ending at 2031-05-06 00:00:00, the tab shows the year 2031, the month 05 and
        // the day 06, each set off by spaces, and exactly one such view must be shown.
        val root = meTab(vip = "2031-05-06 00:00:00")
        assertEquals(1, Run.texts(root, "VIP到期时间:  2031 年 05 月 06 日").size)
        // The row's label ends with the number after the colon. Clicking the row puts only that
        // number on the clipboard.
        Run.click(root, "客服:400-800-1234")
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("400-800-1234", clipboard.primaryClip!!.getItemAt(0).text.toString())
        page(root, "使用帮助", "http://help.example/h5/help/detail-322-549.html")
        page(root, "用户协议", "https://cdn.example/user_agreement.html")
        page(root, "隐私政策", "https://cdn.example/privacy_policy.html")
        Run.click(root, "关于我们")
        val about = Run.open(AboutUsActivity::class.java, Run.started()!!)
        assertEquals("当前版本：V1.0", about.findViewById<TextView>(R.id.textView_version).text.toString())
        Run.click(root, "检查更新")
        assertEquals("当前版本为最新版！", ShadowToast.getTextOfLatestToast())
        // These two rows only start their screens. The loop checks the class named by each started
        // intent without building the screen.
        for ((text, screen) in listOf("设置" to SettingActivity::class.java, "意见反馈" to FeedbackListActivity::class.java)) {
            Run.click(root, text)
            assertEquals(screen.name, Run.started()!!.component!!.className)
        }
    }

    @Test
    fun withoutLoginTheAvatarAndLogOutLeadToLogin() {
        // The default arguments mean no VIP and no login.
        val root = meTab()
        assertEquals(1, Run.texts(root, "未开通VIP").size)
        assertEquals(1, Run.texts(root, "未登录").size)
        // Without a login, the avatar starts LoginActivity instead of the picture picker used in
        // the later tests.
        root.findViewById<View>(R.id.img_head).performClick()
        assertEquals(LoginActivity::class.java.name, Run.started()!!.component!!.className)
        Run.click(root, "退出登录")
        assertEquals("请登录账号", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun logOutEndsTheSessionAndOpensLogin() {
        val root = meTab(login = true)
        assertEquals(1, Run.texts(root, "已登录").size)
        Run.click(root, "退出登录")
        // Logging out must clear the flag, finish MainActivity and start LoginActivity.
        assertEquals(false, SharedPrefsManager.getInstance().getBoolean("islogin"))
        assertTrue(main.isFinishing)
        assertEquals(LoginActivity::class.java.name, Run.started()!!.component!!.className)
    }

    @Test
    fun avatarIsPickedUploadedAndShown() {
        val root = meTab(login = true)
        // With a login, the avatar starts an ACTION_GET_CONTENT picker. The test answers it by
        // hand through the shadow, passing a file URI.
        root.findViewById<View>(R.id.img_head).performClick()
        val picker = Run.started()!!
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        // Eighty bytes with the values 0 to 79 make a small file whose content can be compared
        // byte for byte after the round trip.
        val picture = File(main.cacheDir, "me.png").apply { writeBytes(ByteArray(80) { it.toByte() }) }
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // The provider returns the model scoped to MainActivity, so the wait below only ends if
        // the tab writes head_img into that same instance.
        val model = ViewModelProviders.of(main).get(MyModel::class.java)
        // The upload and the update run off the main thread. The wait ends once head_img holds a
        // non-empty URL, which must match the stored HEAD_IMG.
        Run.waitFor("the new avatar") { model.head_img.value!!.isNotEmpty() }
        val head = model.head_img.value!!
        assertEquals(head, SharedPrefsManager.getInstance().getString(AppConfig.HEAD_IMG))
        // Downloading the stored URL must return exactly the bytes that were written, which shows
        // the file was uploaded unchanged.
        assertTrue(picture.readBytes().contentEquals(URL(head).readBytes()))
    }

    @Test
    fun avatarThatCannotBeSetClosesTheLoadingDialog() {
        val root = meTab(login = true)
        val picture = File(main.cacheDir, "me.png").apply { writeBytes(ByteArray(80) { it.toByte() }) }
        // Each pick clicks the avatar and answers the picker it started with the same file.
        fun pick() {
            root.findViewById<View>(R.id.img_head).performClick()
            shadowOf(main).receiveResult(Run.started()!!, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        }
        // The picture is uploaded, but the backend that takes the new head image cannot be reached.
        SharedPrefsManager.getInstance().putString("common_url", "http://127.0.0.1:1/")
        pick()
        // dialog_load is forced non-null, so the pick must already have created the loading
        // dialog. waitFor idles the looper until the dialog is dismissed, and no toast is checked
        // in this case.
        Run.waitFor("the loading dialog to close") { !main.dialog_load!!.isShowing }
        // The session holds no OSS settings.
        SharedPrefsManager.getInstance().putString("ali_oss_param", "")
        // A single Run.idle is enough here. The dialog must be closed and the failure toast shown
        // from work already posted to the main looper.
        pick()
        Run.idle()
        assertFalse(main.dialog_load!!.isShowing)
        assertEquals("图片上传失败", ShadowToast.getTextOfLatestToast())
    }
}
