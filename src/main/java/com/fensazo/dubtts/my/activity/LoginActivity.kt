/*
 * Shows the login screen, binds a LoginModel into the layout binding, opens the registration
 * screen when the hint text is tapped, and passes its own destruction on to the model.
 */
package com.fensazo.dubtts.my.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import app.ui.binding.LoginBinding
import com.fensazo.barrage.base.BaseActivity
import com.fensazo.dubtts.my.model.LoginModel
import com.fensazo.dubtts.utils.CoreViewModelFactory
import com.sc.zlhx.mixing.R

class LoginActivity : BaseActivity<LoginBinding>() {

    /**
     * Created on first access through CoreViewModelFactory, so the instance set on the binding in
     * initView is the same one that onDestroy later shuts down.
     */
    private val loginModel: LoginModel by lazy {
        ViewModelProviders.of(this, CoreViewModelFactory(this)).get(LoginModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
    }

    override fun initView() {
        binding.model = loginModel
        binding.hintText.setOnClickListener { v -> startActivity(Intent(this, RegisterActivity::class.java)) }
    }

    override fun initData() {}

    override fun onDestroy() {
        super.onDestroy()
        loginModel.onDestroy()
    }
}
