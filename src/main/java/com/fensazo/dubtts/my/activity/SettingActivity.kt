/*
 * Shows the settings screen, binds a SettingModel into the layout and fills in the version text
 * from the installed package. initView reads the version once, stores it in the model's strVersion
 * and also writes it straight into tv_version. It then sets the title bar text, hides the right
 * text and makes the back button finish the activity.
 */
package com.fensazo.dubtts.my.activity

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProviders
import app.ui.binding.SettingBinding
import com.fensazo.barrage.base.BaseActivity
import com.fensazo.dubtts.my.model.SettingModel
import com.fensazo.dubtts.utils.CoreViewModelFactory
import com.sc.zlhx.mixing.R
import kotlinx.android.synthetic.main.activity_setting.*

class SettingActivity : BaseActivity<SettingBinding>() {

    private val settingModel: SettingModel by lazy {
       ViewModelProviders.of(this, CoreViewModelFactory(this)).get(SettingModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
    }

    override fun initView() {
        binding.settingModel = settingModel

        val versionName = getVersionName()
        // The same string goes into both the bound model value and tv_version, so both show the
        // version even if the layout does not bind strVersion.
        settingModel.strVersion.value = versionName

        tv_version.text = versionName

        binding.titleBar.titleText.text = "设置"
        binding.titleBar.rightText.visibility = View.INVISIBLE
        binding.titleBar.backButton.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                this@SettingActivity.finish()
            }

        })
    }

    override fun initData() {

    }

    // Looks up this app's own package info with flags 0 and returns its versionName. If the lookup
    // throws NameNotFoundException or returns null, the method falls back to an empty string.
    fun getVersionName(): String {
        val tm = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val dm = DisplayMetrics()
        try {
            (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(dm)
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            if (packageInfo != null) {
                return packageInfo.versionName
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return ""
    }
}
