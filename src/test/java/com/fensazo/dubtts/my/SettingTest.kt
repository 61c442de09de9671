/*
 * Runs SettingActivity against a session prepared by launchSession. The tests cover the version
 * and legal pages, signing out, and deleting the account through three dialogs in a row. setUp
 * builds a new screen for every test, and loggedIn writes the preference keys the screen reads as
 * a session. Clicks go through Run.click on the window's decor view, and opened screens are
 * rebuilt from the intent that Run.started pops.
 */
package com.fensazo.dubtts.my

import android.app.Dialog
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.fensazo.dubtts.my.activity.AboutUsActivity
import com.fensazo.dubtts.my.activity.BrowserUsActivity
import com.fensazo.dubtts.my.activity.SettingActivity
import com.fensazo.dubtts.product.Run
import com.fensazo.dubtts.utils.AppConfig
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils
import com.gtdev5.geetolsdk.mylibrary.util.SharedPrefsManager
import com.gtdev5.geetolsdk.mylibrary.util.UserSessionUtils
import com.sc.zlhx.mixing.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The settings screen the me tab opens. */
@RunWith(RobolectricTestRunner::class)
class SettingTest {
    /**
     * A fixed address, because the code dialog shows it masked and the test compares that text.
     */
    private val email = "settings@mail.example"
    private lateinit var settings: SettingActivity
    /**
     * Evaluated on each use, so it always refers to the current settings window.
     */
    private val root get() = settings.window.decorView

    @Before
    fun setUp() {
        launchSession()
        settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
    }

    /**
     * Writes the three keys that sign-out is then expected to empty.
     */
    private fun loggedIn() {
        SharedPrefsManager.getInstance().putString("phone_number", email)
        SharedPrefsManager.getInstance().putBoolean("islogin", true)
        SharedPrefsManager.getInstance().putString(AppConfig.HEAD_IMG, "http://files.example/a.jpg")
    }

    /**
     * Clicks a row and returns the URL the browser's WebView was asked to load, without fetching
     * it.
     */
    private fun url(text: String): String {
        Run.click(root, text)
        val browser = Run.open(BrowserUsActivity::class.java, Run.started()!!)
        return shadowOf(browser.findViewById<WebView>(R.id.b_webView)).lastLoadedUrl
    }

    @Test
    fun showsTheVersionAndOpensAboutPagesAndUpdate() {
        // This version text has no V prefix, unlike the one on the about screen.
        assertEquals("1.0", settings.findViewById<TextView>(R.id.tv_version).text.toString())
        Run.click(root, "关于我们")
        val about = Run.open(AboutUsActivity::class.java, Run.started()!!)
        assertEquals("当前版本：V1.0", about.findViewById<TextView>(R.id.textView_version).text.toString())
        assertEquals("https://docs.example/user_agreement.html", url("用户协议"))
        assertEquals("https://docs.example/privacy_policy.html", url("隐私政策"))
        Run.click(root, "版本号")
        assertEquals("版本更新", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun signOutNeedsASessionAndClearsIt() {
        // Before loggedIn runs, newProcess has left the flag false, so sign-out is refused with a
        // toast.
        Run.click(root, "退出登录")
        assertEquals("请登录账号", ShadowToast.getTextOfLatestToast())
        loggedIn()
        Run.click(root, "退出登录")
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast())
        assertEquals("", SharedPrefsManager.getInstance().getString("phone_number"))
        assertFalse(SharedPrefsManager.getInstance().getBoolean("islogin"))
        assertEquals("", SharedPrefsManager.getInstance().getString(AppConfig.HEAD_IMG))
        assertTrue(settings.isFinishing)
    }

    @Test
    fun deleteAccountThroughThreeDialogsWithTheTextedCode() {
        loggedIn()
        // Stores a user id and a key for the deletion. The id must be empty once the deletion has
        // finished.
        UserSessionUtils.saveUserInfo("100001", "key", "")
        Run.click(root, "注销账号")
        // The first dialog's next button opens the code dialog and triggers a code send, whose
        // success toast is awaited.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_next).performClick()
        val codeDialog = ShadowDialog.getLatestDialog()
        waitFor { ShadowToast.getTextOfLatestToast() == "验证码发送成功" }
        // The masked address keeps its first three and last four characters and puts four
        // asterisks between them.
        assertEquals("已将短信验证码发送到set****mple手机上", codeDialog.findViewById<TextView>(R.id.tv_telnumber).text.toString())
        // The message the user reads: the stand-in answers sms.send with the code it sends.
        val sms = object : Rec<ResultBean>() {}
        // sms.value is read only after done, because onSuccess sets both at once. The reply's code
        // is what gets typed into the dialog.
        HttpUtils.getInstance().sendVerifyCode(email, "STP_143624", "", sms)
        waitFor { sms.done }
        codeDialog.findViewById<EditText>(R.id.edit_underline).setText(sms.value!!.code)
        codeDialog.findViewById<View>(R.id.tv_next).performClick()
        // Entering the code and pressing next opens the third dialog, which asks for confirmation.
        val confirm: Dialog = ShadowDialog.getLatestDialog()
        confirm.findViewById<View>(R.id.tv_next).performClick()
        // Once the confirmation dialog closes, the deletion is finished, and the session keys and
        // the stored user id must all be empty.
        waitFor { !confirm.isShowing }
        assertEquals("", SharedPrefsManager.getInstance().getString("phone_number"))
        assertFalse(SharedPrefsManager.getInstance().getBoolean("islogin"))
        assertEquals("", UserSessionUtils.getUserId())
    }
}
