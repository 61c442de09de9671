/*
 * Backs the login screen. The text-change and checkbox handlers push the typed account, password
 * and agreement state into LiveData, and the click handlers read those values back. onclickLogin
 * checks the three values in order, then posts username and password; on a response code of "0" it
 * stores the account and login flag in shared preferences and replaces the login activity with
 * MainActivity. onclickYzm requests a verification code for the typed address and, on success,
 * starts a TimeCount that keeps the tapped TextView disabled while it counts down. onDestroy stops
 * that timer and restores the button.
 */
package com.fensazo.dubtts.my.model

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils
import com.gtdev5.geetolsdk.mylibrary.util.SharedPrefsManager
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils
import com.gtdev5.geetolsdk.mylibrary.util.UserSessionUtils
import com.fensazo.dubtts.MainActivity
import com.fensazo.dubtts.my.activity.BrowserUsActivity
import com.fensazo.dubtts.my.activity.LoginActivity
import com.fensazo.dubtts.my.listener.LoginModelListenter
import com.fensazo.dubtts.my.net.HttpUtilsNew
import com.fensazo.dubtts.utils.NetworkUtils
import com.fensazo.dubtts.utils.withArguments
import network.HttpCallback
import java.util.HashMap
import java.util.regex.Matcher
import java.util.regex.Pattern
import okhttp3.Request
import okhttp3.Response

class LoginModel(context: Context) : ViewModel(), LoginModelListenter {

    /**
     * Constructor context, used for network checks and launching screens; onclickBack and a
     * successful login cast it to LoginActivity.
     */
    protected var context: Context
    /**
     * Filled by onTexChangedPhone. onclickYzm checks it with isMobileNO, and onclickLogin sends it
     * as username.
     */
    val strPhone: MutableLiveData<String?>
    /**
     * Filled by onTexChangedYzm and sent as password by onclickLogin.
     */
    val strYzm: MutableLiveData<String?>
    /**
     * Agreement checkbox state from onCheckedChanged. It starts false, and onclickLogin sends
     * nothing until it is true.
     */
    val ischecked: MutableLiveData<Boolean?>

    /**
     * Set to the code field of a successful send-code response.
     */
    val mCode: MutableLiveData<String?>
    /**
     * Countdown for the request-code button. Each successful send creates a new one, and onDestroy
     * clears it.
     */
    var mTimeCount: TimeCount? = null
    /**
     * The TextView last tapped to request a code; TimeCount writes its countdown and final label
     * into it.
     */
    var tv_get_code: TextView? = null
    /**
     * Matches the whole input against an email-style pattern: word characters with optional - or .
     * parts, an @, then alphanumeric labels joined by dots or hyphens and ending in a dot label.
     * For example, "a.b@c-d.com" matches and "abc" does not.
     */
    fun isMobileNO(mobile: String): Boolean {
        val reg =
                "^\\w+((-\\w+)|(\\.\\w+))*\\@[A-Za-z0-9]+((\\.|-)[A-Za-z0-9]+)*\\.[A-Za-z0-9]+\$"
        val p: Pattern = Pattern.compile(reg)
        val m: Matcher = p.matcher(mobile)
        return m.matches()
    }

    fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        ischecked.value = isChecked
    }

    /**
     * The countdown is cancelled, onFinish resets the button text and enables it again, and then
     * the reference is cleared.
     */
    fun onDestroy() {
        // CountDownTimer.cancel does not call onFinish, so onFinish is called directly to put the
        // button back to its label and enabled state.
        if (mTimeCount != null) {
            mTimeCount!!.cancel()
            mTimeCount!!.onFinish()
            mTimeCount = null
        }
    }

    /**
     * The signature matches a text-changed callback; only the new text is kept, and start, before
     * and count are ignored.
     */
    fun onTexChangedPhone(s: CharSequence, start: Int, before: Int, count: Int) {
        strPhone.value = s.toString()
    }

    fun onTexChangedYzm(s: CharSequence, start: Int, before: Int, count: Int) {
        strYzm.value = s.toString()
    }


    override fun onclickBack(view: View) {
        (context as LoginActivity).finish()
    }


    override fun onclickLogin(view: View) {
        // The checks run in order (account, password, agreement), and only the first one that
        // fails shows a toast.
        if (TextUtils.isEmpty(strPhone.value)) {
            ToastUtils.showShortToast("请输入邮箱")
        } else if (TextUtils.isEmpty(strYzm.value)) {
            ToastUtils.showShortToast("请输入密码")
        } else if (!ischecked.value!!) {
            ToastUtils.showShortToast("请同意用户协议,隐私政策")
        } else {
            if (NetworkUtils.get().isNetworkConnected(context)) {

                val map = HashMap<String?, String?>()
                map.put("username", "" + strPhone.value)
                map.put("password", "" + strYzm.value)
                HttpUtilsNew.getInstance()
                    .sendRequest("https://dev.example/client/user/login.do", map, object : HttpCallback<ResultBean?>() {
                        override fun onRequestBefore() {

                        }

                        override fun onSuccess(
                            response: Response?,
                            bean: ResultBean?
                        ) {
                            // When bean is null, bean?.getCode() is null, and Kotlin's
                            // null.equals("0") is false, so a missing body falls to the else
                            // branch.
                            if (bean?.getCode().equals("0")) {
                                ToastUtils.showShortToast("登录成功")
                                // Stores the account and the islogin flag; MyModel.onclickImg
                                // reads islogin to choose between the gallery and the login
                                // screen.
                                SharedPrefsManager.getInstance()
                                        .putString("phone_number", strPhone.value)
                                SharedPrefsManager.getInstance().putBoolean("islogin", true)
                                (context as LoginActivity).finish()
                                context.startActivity(
                                        Intent(
                                                context,
                                                MainActivity::class.java
                                        )
                                )
                            } else {
                                if (!UserSessionUtils.isNullOrEmpty(bean?.getMsg()))
                                    ToastUtils.showShortToast(bean?.getMsg())
                            }
                        }

                        override fun onFailure(
                            request: Request?,
                            e: Exception?
                        ) {

                        }

                        override fun onError(
                            response: Response?,
                            code: Int,
                            e: Exception?
                        ) {

                        }

                    }, "")
            } else {
                ToastUtils.showShortToast("请检查网络")
            }

        }
    }

    /**
     * Hands the URL and name pairs to withArguments on a BrowserUsActivity intent and opens it;
     * onclickYszc does the same for the privacy page.
     */
    override fun onclickYhxy(view: View) {
        val pairs = arrayOf(
            "URL" to "https://app.example/user_agreement.html",
            "name" to "用户协议"
        )
        val intent = Intent(context, BrowserUsActivity::class.java)
        withArguments(intent, *pairs)
        context.startActivity(intent)

    }

    override fun onclickYszc(view: View) {

        val pairs = arrayOf(
            "URL" to "https://app.example/privacy_policy.html",
            "name" to "隐私政策"
        )
        val intent = Intent(context, BrowserUsActivity::class.java)
        withArguments(intent, *pairs)
        context.startActivity(intent)
    }

    override fun onclickYzm(view: View) {
        // The tapped view is stored first so the success callback can pass it to TimeCount; the
        // cast throws if the view is not a TextView.
        tv_get_code = view as TextView
        // A request is sent only when the account is non-empty and passes isMobileNO.
        if (UserSessionUtils.isNullOrEmpty(strPhone.value)) {
            ToastUtils.showShortToast("请输入手机号")
        } else if (!isMobileNO(strPhone.value!!)) {
            ToastUtils.showShortToast("请输入正确的邮箱号")
        } else {
            if (NetworkUtils.get().isNetworkConnected(context)) {
                HttpUtils.getInstance().sendVerifyCode(
                    strPhone.value,
                    "STP_143624",
                    "示例应用",
                    object : HttpCallback<ResultBean?>() {
                        override fun onRequestBefore() {
                        }

                        override fun onSuccess(
                            response: Response?,
                            bean: ResultBean?
                        ) {
                            if (bean != null) {
                                if (bean.isIssucc()) {
                                    // Disable the button and count down before another code can be requested
                                    mTimeCount = TimeCount(59 * 1000L, 1000, tv_get_code!!)
                                    if (mTimeCount != null) mTimeCount!!.start()
                                    if (tv_get_code != null) tv_get_code!!.setEnabled(false)
                                    mCode.value = bean.getCode()
                                    ToastUtils.showLongToast("验证码发送成功")
                                } else {
                                    if (!UserSessionUtils.isNullOrEmpty(bean.getMsg()))
                                        ToastUtils.showShortToast(bean.getMsg())
                                }
                            }
                        }

                        override fun onFailure(
                            request: Request?,
                            e: Exception?
                        ) {

                        }

                        override fun onError(
                            response: Response?,
                            code: Int,
                            e: Exception?
                        ) {

                        }

                    })
            } else {
                ToastUtils.showShortToast("请检查网络")
            }
        }
    }

    /**
     * Countdown that writes the whole seconds left into the given TextView and, when it finishes,
     * restores the request-code label and enables the view again.
     */
    class TimeCount(millisInFuture: Long, countDownInterval: Long, tv_code: TextView) :
        CountDownTimer(millisInFuture, countDownInterval) {
        var code: TextView = tv_code
        override fun onFinish() {
            code.setText("获取验证码")
            code.setEnabled(true)
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 58600 ms shows as 58s.
            code.setText("" + (millisUntilFinished / 1000) + "s")
        }

    }

    /**
     * Both text fields start empty and the checkbox state starts false, so onclickLogin rejects
     * input until the user types in both fields and checks the box.
     */
    init {
        this.strPhone = MutableLiveData("")
        this.strYzm = MutableLiveData("")
        this.ischecked = MutableLiveData(false)
        this.mCode = MutableLiveData("")
        this.context = context
    }
}
