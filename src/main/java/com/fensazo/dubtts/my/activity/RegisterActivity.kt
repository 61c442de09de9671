/*
 * Validates the registration form and submits it to a remote register endpoint. Tapping the
 * register button runs the checks in order and stops at the first failure with a toast. Only when
 * all checks pass and the device reports a network connection are the email and password sent
 * through HttpUtilsNew. A result code of "0" closes the screen; otherwise the server message, if
 * there is one, is shown as a toast.
 */
package com.fensazo.dubtts.my.activity

import android.os.Bundle
import android.widget.Toast
import app.ui.binding.RegisterBinding
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils
import com.gtdev5.geetolsdk.mylibrary.util.UserSessionUtils
import com.fensazo.barrage.base.BaseActivity
import com.fensazo.dubtts.my.net.HttpUtilsNew
import com.fensazo.dubtts.utils.NetworkUtils
import com.sc.zlhx.mixing.R
import kotlinx.android.synthetic.main.activity_register.*
import network.HttpCallback
import okhttp3.Request
import okhttp3.Response
import java.util.HashMap
import java.util.regex.Pattern

class RegisterActivity : BaseActivity<RegisterBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
    }

    override fun initView() {
        binding.mBackLayout.setOnClickListener { view ->
            finish()
        }
        // The checks run in this order, so an empty email is reported before a malformed one. The
        // minimum length is checked only on the first password field, before the two fields are
        // compared.
        binding.mRegisterButton.setOnClickListener {
            if (et_email.text.toString().trim().isEmpty()) {
                Toast.makeText(this, "请输入邮箱", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            if (!checkEmaile(et_email.text.toString().trim())) {
                ToastUtils.showToast("用户名必须为合法的电子邮件地址！")

                return@setOnClickListener
            }
            if (et_passwprd.text.toString().trim().isEmpty()) {
                Toast.makeText(this, "请输入密码", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            if (et_passwprd_two.text.toString().trim().isEmpty()) {
                Toast.makeText(this, "请输入密码", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            // Length counts the trimmed text, so "  abc  " has length 3 and is rejected even
            // though seven characters were typed.
            if (et_passwprd.text.toString().trim().length < 6) {
                ToastUtils.showToast("密码最小为6位！")

                return@setOnClickListener
            }
            if (et_passwprd_two.text.toString().trim() != et_passwprd.text.toString().trim()) {
                ToastUtils.showToast("两次密码输入不同！")
                return@setOnClickListener
            }

            if (!binding.mAgreeCheck.isChecked) {
                ToastUtils.showToast("请同意用户协议,隐私政策")
                return@setOnClickListener
            }
            //注册到官服
            if (NetworkUtils.get().isNetworkConnected(this)) {
                val params = HashMap<String, String>()
                // Values are taken from the field text as typed, without the trimming used in the
                // checks above.
                params["username"] = et_email.text.toString()
                params["password"] = et_passwprd.text.toString()
                HttpUtilsNew.getInstance().sendRequest("https://dev.app.example/client/user/register.do", params, object : HttpCallback<ResultBean>() {
                    override fun onError(response: Response?, code: Int, e: Exception?) {

                    }

                    override fun onFailure(request: Request?, e: java.lang.Exception?) {

                    }

                    override fun onRequestBefore() {

                    }

                    override fun onSuccess(response: Response?, bean: ResultBean?) {
                        // Success depends only on the code string being "0". A null bean makes
                        // this comparison false and falls into the message branch.
                        if (bean?.code == "0") {
                            ToastUtils.showToast("注册成功！")
                            this@RegisterActivity.finish()
                        } else {
                            // When the message is null or empty, no toast is shown and the screen
                            // stays open.
                            if (UserSessionUtils.isNullOrEmpty(bean?.msg)) {

                            } else {
                                ToastUtils.showToast(bean?.msg)
                            }
                        }
                    }
                }, "")
            } else {
                ToastUtils.showToast("请检查网络")
            }
        }
    }

    override fun initData() {}

    fun checkEmaile(email: String): Boolean {
        val IsEmail = "^\\w+((-\\w+)|(\\.\\w+))*\\@[A-Za-z0-9]+((\\.|-)[A-Za-z0-9]+)*\\.[A-Za-z0-9]+\$"
        val p = Pattern.compile(IsEmail)
        val m = p.matcher(email)
        return m.matches()
    }
}
