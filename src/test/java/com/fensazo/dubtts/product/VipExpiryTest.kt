/*
 * Checks checkVipOutOffTime on a null UpdateBean and on beans parsed from JSON whose vip.time is
 * empty, the permanent marker "永久", or a "yyyy-MM-dd HH:mm:ss" time one day ahead of or behind
 * now; only the permanent and the future times count as not out of time.
 */
package com.fensazo.dubtts.product

import com.fensazo.dubtts.utils.checkVipOutOffTime
import com.google.gson.Gson
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean
import org.junit.Assert.assertEquals
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class VipExpiryTest {
    private fun vip(time: String?) = Gson().fromJson("""{"vip":{"time":${Gson().toJson(time)}}}""", UpdateBean::class.java)
    private fun at(offsetMs: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(System.currentTimeMillis() + offsetMs))

    @Test
    fun noneAndPastAreOutOfTimePermanentAndFutureAreNot() {
        val day = 86_400_000L
        assertEquals(true, (null as UpdateBean?).checkVipOutOffTime())
        assertEquals(true, vip("").checkVipOutOffTime())
        assertEquals(false, vip("永久").checkVipOutOffTime())
        assertEquals(false, vip(at(day)).checkVipOutOffTime())
        assertEquals(true, vip(at(-day)).checkVipOutOffTime())
    }
}
