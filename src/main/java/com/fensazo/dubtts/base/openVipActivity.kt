/*
 * VIP purchase screen that lists the configured goods and shows the login and VIP status. The
 * status is refreshed on each resume and whenever a MessageZF event arrives on the main thread.
 * The EventBus registration made in initView is balanced by the unregister in onDestroy.
 */
package com.fensazo.dubtts.base

import app.ui.binding.ListBaseBinding

import android.os.Bundle
import android.widget.TextView

import com.gtdev5.geetolsdk.mylibrary.util.DataManager
import com.gtdev5.geetolsdk.mylibrary.util.SharedPrefsManager
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils
import com.fensazo.barrage.base.BaseActivity
import com.fensazo.dubtts.bean.MessageZF
import com.fensazo.dubtts.my.adapter.VipAdapter
import com.sc.zlhx.mixing.R

import java.text.SimpleDateFormat
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class openVipActivity : BaseActivity<ListBaseBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_openvip)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView, so this activity no longer gets MessageZF
        // events after it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun initData() {

    }

    override fun initView() {
        EventBus.getDefault().register(this)
         val adapter = VipAdapter(this)
        getBinding().recyclerView.adapter = adapter
        // Marks every good whose name contains "永久" as selected and clears the mark on all the
        // others, so more than one item can start out selected.
        val data = DataManager.getInstance().getConfigData().gds
        for (item in data) {
            if (item.getName().contains("永久")) {
                item.isSelect = true
            } else {
                item.isSelect = false
            }
        }
        // The export button only shows a "not yet available" toast.
        getBinding().exportButton.setOnClickListener{
            ToastUtils.showToast("功能待开通！")
        }
        adapter.submitList(data)
        adapter.notifyDataSetChanged()
        getBinding().containerLayout.setOnClickListener {
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(message: MessageZF) {
        message.result
        setVipStatue()

    }
    override fun onResume() {
        super.onResume()
        setVipStatue()
    }
    /**
     * Login text comes from the "islogin" preference, which defaults to false. VIP text comes from
     * DataManager's vip time, in one of three cases: null or empty, the literal "永久", or a date.
     */
    fun setVipStatue() {
        var isLogin = SharedPrefsManager.getInstance().getBoolean("islogin", false)
        if (isLogin) {
            getBinding().contentText.setText("已登录")
        } else {
            getBinding().contentText.setText("未登录")
        }
        if (DataManager.getInstance().getVip() == null || DataManager.getInstance().getVip().time.equals("")) {
            var vip_time = findViewById<TextView>(com.fensazo.dubtts.R.id.tv_vip)
            vip_time.setText("未开通VIP")
        } else {
            if (DataManager.getInstance().getVip().time.equals("永久")) {
                var vip_time = findViewById<TextView>(com.fensazo.dubtts.R.id.tv_vip)
                vip_time.setText("永久VIP")
            } else {
                // A time such as "yyyy-MM-dd" is reparsed and shown as "yyyy 年 MM 月 dd 日". If
                // parsing fails, the exception is swallowed and tv_vip keeps its previous text.
                try {
                    //到期日期转换成显示格式
                    val vip_time = findViewById<TextView>(com.fensazo.dubtts.R.id.tv_vip)
                    val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(
                        DataManager.getInstance().getVip().time
                    )
                    vip_time.setText(
                        "VIP到期时间:  " + SimpleDateFormat(
                            "yyyy 年 MM 月 dd 日",
                            Locale.getDefault()
                        ).format(date)
                    )
                } catch (_: Exception) {
                }
            }
        }
    }
}
