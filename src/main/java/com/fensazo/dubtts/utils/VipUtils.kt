/*
 * An extension callable even on a null UpdateBean, so a missing update reply counts as no VIP.
 */
package com.fensazo.dubtts.utils

import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * True when the update info holds no VIP ("" or none) or one whose end time
 * ("yyyy-MM-dd HH:mm:ss") has passed; "永久" never ends.
 */
fun UpdateBean?.checkVipOutOffTime(): Boolean {
    val time = this?.vip?.time
    if (time.isNullOrEmpty()) return true
    if (time == "永久") return false
    val end = try {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time)
    } catch (e: Exception) {
        // An unparsable time counts as expired.
        null
    }
    // Compared with the device clock; an end time equal to now is not yet before it, so it still
    // counts as active.
    return end == null || end.before(Date())
}
