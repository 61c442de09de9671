/*
 * Sets up the about screen's title bar and its version line in initView; initData does nothing.
 */
package com.fensazo.dubtts.my.activity

import android.os.Bundle
import android.view.View
import app.ui.binding.AppInfoBinding
import com.fensazo.barrage.base.BaseActivity
import com.sc.zlhx.mixing.R

/**
 * About page: the app's name and version. Settings passes the version as "version"; the me tab
 * opens it without, and then the installed package's version name is shown.
 */
class AboutUsActivity : BaseActivity<AppInfoBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)
    }

    override fun initView() {
        binding.publicTitle.titleText.text = "关于我们"
        // INVISIBLE rather than GONE, so the right slot still takes its space.
        binding.publicTitle.rightText.visibility = View.INVISIBLE
        binding.publicTitle.backButton.setOnClickListener { finish() }
        var version = intent.getStringExtra("version")
        // An empty extra counts as missing too: version "" falls back to the installed
        // versionName.
        if (version.isNullOrEmpty()) {
            version = packageManager.getPackageInfo(packageName, 0).versionName
        }
        // For versionName 1.2 the line reads 当前版本：V1.2.
        binding.versionView.text = "当前版本：V$version"
    }

    override fun initData() {}
}
