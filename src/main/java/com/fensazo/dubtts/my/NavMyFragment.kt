/*
 * Builds the "my" tab: it shows the service contact and VIP status and opens the about, agreement
 * and privacy pages and the logout flow. initView binds the shared model, fills the texts and sets
 * every click handler. onResume repeats the VIP status logic, so the label reflects whatever
 * DataManager holds each time the fragment returns to the foreground. Login state is kept only as
 * the "islogin" boolean in SharedPrefsManager.
 */
package com.fensazo.dubtts.my

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import app.ui.binding.MineBinding
import com.gtdev5.geetolsdk.mylibrary.util.DataManager
import com.gtdev5.geetolsdk.mylibrary.util.SharedPrefsManager
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils
import com.fensazo.barrage.base.BaseFragmentKt
import com.fensazo.dubtts.R
import com.fensazo.dubtts.my.activity.AboutUsActivity
import com.fensazo.dubtts.my.activity.BrowserUsActivity
import com.fensazo.dubtts.my.activity.LoginActivity
import com.fensazo.dubtts.my.model.MyModel
import com.fensazo.dubtts.utils.CoreViewModelFactory
import com.fensazo.dubtts.utils.startActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NavMyFragment : BaseFragmentKt<MineBinding>() {
    /**
     * Scoped to the activity, not the fragment, so other fragments of the same activity that ask
     * for MyModel this way get the same instance; it is created on first access in initView.
     */
    private val myModel: MyModel by lazy {
        ViewModelProviders.of(
            requireActivity(),
            CoreViewModelFactory(requireActivity())
        ).get((MyModel::class.java))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return inflater.inflate(com.sc.zlhx.mixing.R.layout.fragment_my, container, false)
    }


    override fun initData() {

    }

    override fun initView() {
        binding.myModel = myModel
        // Setting the lifecycle owner lets LiveData bound in the layout update the views while the
        // fragment is active.
        binding.lifecycleOwner = this
        requireView().findViewById<TextView>(R.id.tv_service).text =
            "客服:" + DataManager.getInstance().getUpdate().getContract().getNum()
        // Three cases: a null VIP or an empty time means no VIP, the literal "永久" means permanent
        // VIP, and any other value is treated as a yyyy-MM-dd date.
        if (DataManager.getInstance().getVip() == null || DataManager.getInstance()
                .getVip().getTime().equals("")
        ) {
            requireView().findViewById<TextView>(R.id.tv_vip).text = "未开通VIP"
        } else {
            if (DataManager.getInstance().getVip().getTime().equals("永久")) {
                requireView().findViewById<TextView>(R.id.tv_vip).text = "永久VIP"
            } else {
                val parse: Date
                // A time that fails to parse is silently ignored, which leaves the label as it was
                // before.
                try {
                    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    parse = sdf.parse(
                        DataManager.getInstance().getVip().getTime()
                    )
                    // The parsed date is shown again with the 年/月/日 pattern, so a yyyy-MM-dd value
                    // keeps its year, month and day but gains the characters between them.
                    val sdf2 = SimpleDateFormat("yyyy 年 MM 月 dd 日", Locale.getDefault())
                    val format = sdf2.format(parse)
                    requireView().findViewById<TextView>(R.id.tv_vip).text =
                        "VIP到期时间:  " + format
                } catch (e: Exception) {
                }
            }
        }
        binding.mAboutLayout.setOnClickListener {
            activity?.let {
                it.startActivity(Intent(it, AboutUsActivity::class.java))
            }
        }
        binding.mAgreementLayout.setOnClickListener {
            context?.startActivity<BrowserUsActivity>(
                "URL" to "https://cdn.example/user_agreement.html",
                "name" to "用户协议"
            )
        }

        binding.mPrivacyLayout.setOnClickListener {
            context?.startActivity<BrowserUsActivity>(
                "URL" to "https://cdn.example/privacy_policy.html",
                "name" to "隐私政策"
            )
        }
        binding.mVersionLayout.setOnClickListener {
            ToastUtils.show("当前版本为最新版！")
        }
        // Logged-out users only get a toast; otherwise the flag is cleared before the activity is
        // closed and the login screen is opened.
        binding.mLogoutLayout.setOnClickListener {
            if (!SharedPrefsManager.getInstance().getBoolean("islogin")) {
                ToastUtils.show("请登录账号")
                return@setOnClickListener
            }
            SharedPrefsManager.getInstance()
                .putBoolean(
                    "islogin",
                    false
                )
            // finish() only requests that the activity close, so the fragment's context is still
            // available for the startActivity call that follows.
            activity?.let {
                activity?.finish()
            }
            context?.startActivity<LoginActivity>()
        }
    }


    /**
     * Uses the same three VIP cases and the same date formatting as initView, and swallows parse
     * failures the same way.
     */
    override fun onResume() {
        super.onResume()
        if (DataManager.getInstance().getVip() == null || DataManager.getInstance()
                .getVip().getTime().equals("")
        ) {
            requireView().findViewById<TextView>(R.id.tv_vip).text = "未开通VIP"
        } else {
            if (DataManager.getInstance().getVip().getTime().equals("永久")) {
                requireView().findViewById<TextView>(R.id.tv_vip).text = "永久VIP"
            } else {
                try {
                    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    val parse = sdf.parse(
                        DataManager.getInstance().getVip().getTime()
                    )
                    val sdf2 = SimpleDateFormat("yyyy 年 MM 月 dd 日", Locale.getDefault())
                    val format = sdf2.format(parse)
                    requireView().findViewById<TextView>(R.id.tv_vip).text =
                        "VIP到期时间:  " + format
                } catch (e: Exception) {
                }
            }
        }
    }
}
