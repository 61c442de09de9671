/*
 * Drives LoginActivity and RegisterActivity under Robolectric against the backend that
 * launchSession prepares before every test. Each check types into the real views, clicks, runs the
 * main looper and reads the newest toast, so every assertion sees what the user is told. Every
 * test instance gets its own random email, so the account registered in one test is never the one
 * another test logs in with.
 */
package com.fensazo.dubtts.my

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.fensazo.dubtts.MainActivity
import com.fensazo.dubtts.my.activity.LoginActivity
import com.fensazo.dubtts.my.activity.RegisterActivity
import com.fensazo.dubtts.product.Run
import com.gtdev5.geetolsdk.mylibrary.util.SharedPrefsManager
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
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.UUID

/** Email login and registration against the stand-in's login.do and register.do. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * Eight characters of a random UUID make the address new for each test instance, so
     * registration always starts from an unused address.
     */
    private val email = "u" + UUID.randomUUID().toString().take(8) + "@mail.example"

    @Before
    fun setUp() = launchSession()

    /**
     * setup() takes the activity through create, start and resume, so its views and binding exist
     * before any text is typed.
     */
    private fun login(): LoginActivity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    /**
     * Clicks, runs the main looper for 50 ms through Run.idle so that posted work and toasts
     * happen, then returns the newest toast text. If this click showed no toast, that text may be
     * one left by an earlier click.
     */
    private fun toastAfter(click: View): String? {
        click.performClick()
        Run.idle()
        return ShadowToast.getTextOfLatestToast()
    }

    /**
     * The two password fields are filled separately so that a mismatch can be tested. The
     * agreement box is set before the click, and the returned value is the toast the click leaves.
     */
    private fun register(activity: RegisterActivity, mail: String, password: String, again: String, agree: Boolean): String? {
        activity.findViewById<EditText>(R.id.et_email).setText(mail)
        activity.findViewById<EditText>(R.id.et_passwprd).setText(password)
        activity.findViewById<EditText>(R.id.et_passwprd_two).setText(again)
        activity.findViewById<CheckBox>(R.id.cb_agree).isChecked = agree
        return toastAfter(activity.findViewById(R.id.tv_register))
    }

    /**
     * The password field is reached as the first child of the rl_psw container rather than by its
     * own id, so moving it in the layout breaks this cast.
     */
    private fun password(activity: LoginActivity) = activity.findViewById<ViewGroup>(R.id.rl_psw).getChildAt(0) as EditText

    @Test
    fun loginChecksEmailPasswordAgreementAndNetwork() {
        val activity = login()
        val button = activity.binding.loginButton
        // Nothing is filled yet. Each later step fills exactly the input that the previous toast
        // rejected, until only the network check is left.
        assertEquals("请输入邮箱", toastAfter(button))
        activity.binding.inputText.setText(email)
        assertEquals("请输入密码", toastAfter(button))
        password(activity).setText("123456")
        assertEquals("请同意用户协议,隐私政策", toastAfter(button))
        activity.binding.rememberCheckBox.isChecked = true
        // All inputs are now valid. The shadowed ConnectivityManager reports a disconnected Wi-Fi
        // network as active, so the click must stop at the connectivity toast.
        val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        assertEquals("请检查网络", toastAfter(button))
    }

    @Test
    fun verificationCodeIsSentThenCountsDown59Seconds() {
        val activity = login()
        activity.binding.inputText.setText(email)
        // The code button is found by its shown text rather than by id. Run.texts returns matches
        // in view-tree order, and the first one is taken.
        val code = Run.texts(activity.window.decorView, "获取验证码")[0] as TextView
        code.performClick()
        // The label reading 59s shows that the send succeeded and the countdown began. waitFor
        // idles the looper between checks so the posted ticks run.
        waitFor { code.text.toString() == "59s" }
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast())
        assertFalse(code.isEnabled)
        // Advancing the looper clock by 59 s runs every remaining tick at once. After that the
        // button shows its first label again and is enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59))
        assertEquals("获取验证码", code.text.toString())
        assertTrue(code.isEnabled)
    }

    @Test
    fun registerThenLogInStoresTheSession() {
        val activity = login()
        // The hint text starts RegisterActivity. Run.started pops that intent, and Run.open builds
        // the screen from it.
        activity.binding.hintText.performClick()
        val registration = Run.open(RegisterActivity::class.java, Run.started()!!)
        register(registration, email, "secret1", "secret1", true)
        // A successful registration finishes the screen, so the test waits for that before reading
        // the toast.
        waitFor { registration.isFinishing }
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast())

        activity.binding.inputText.setText(email)
        // A wrong password comes first, so the backend's rejection toast is seen before the
        // correct login. The agreement box must be ticked, or the click would stop at the
        // agreement check instead.
        password(activity).setText("wrong12")
        activity.binding.rememberCheckBox.isChecked = true
        activity.binding.loginButton.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "用户名或密码错误" }
        password(activity).setText("secret1")
        activity.binding.loginButton.performClick()
        // After a successful login, the login flag and the email under phone_number are read back
        // from shared preferences, and the next started intent must name MainActivity.
        waitFor { activity.isFinishing }
        assertTrue(SharedPrefsManager.getInstance().getBoolean("islogin"))
        assertEquals(email, SharedPrefsManager.getInstance().getString("phone_number"))
        assertEquals(MainActivity::class.java.name, Run.started()!!.component!!.className)
    }

    @Test
    fun registerChecksEmailPasswordsAndAgreement() {
        // Built on its own, without the login screen in front of it, because only the input checks
        // are exercised.
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        // Each call breaks one rule while meeting all the others, so each toast belongs to one
        // check. For example, a@b fails the email format, 12345 is one character short of six, and
        // the last call leaves the agreement unticked.
        assertEquals("请输入邮箱", register(activity, "", "123456", "123456", true))
        assertEquals("用户名必须为合法的电子邮件地址！", register(activity, "a@b", "123456", "123456", true))
        assertEquals("请输入密码", register(activity, email, "", "", true))
        assertEquals("密码最小为6位！", register(activity, email, "12345", "12345", true))
        assertEquals("两次密码输入不同！", register(activity, email, "123456", "654321", true))
        assertEquals("请同意用户协议,隐私政策", register(activity, email, "123456", "123456", false))
    }
}
