/*
 * Robolectric test of openVipActivity after Run.boot("永久"). The three plan names and the "永久VIP"
 * text must each appear once, with the third plan selected at first. A tap on 月度会员 moves the
 * selection to the first plan and shows one "已选" mark, and the "支付宝支付" button answers only with
 * the "功能待开通！" toast.
 */
package com.fensazo.dubtts.product

import android.content.Intent
import com.fensazo.dubtts.base.openVipActivity
import com.gtdev5.geetolsdk.mylibrary.util.DataManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VipPageTest {
    @Test
    fun showsPlansAndStatusSelectsAPlanAndBuyIsNotOpenYet() {
        Run.boot("永久")
        val page = Run.open(openVipActivity::class.java, Intent(Run.app, openVipActivity::class.java))
        val root = page.window.decorView
        Run.idle()
        listOf("月度会员", "年度会员", "永久会员", "永久VIP").forEach { assertEquals(it, 1, Run.texts(root, it).size) }
        val plans = DataManager.getInstance().configData.gds
        assertEquals(listOf(false, false, true), plans.map { it.isSelect })
        Run.click(root, "月度会员")
        assertEquals(listOf(true, false, false), plans.map { it.isSelect })
        assertEquals(1, Run.texts(root, "已选").size)
        Run.click(root, "支付宝支付")
        assertEquals("功能待开通！", ShadowToast.getTextOfLatestToast())
    }
}
