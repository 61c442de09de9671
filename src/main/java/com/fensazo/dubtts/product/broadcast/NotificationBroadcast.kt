/*
 * Stops NotifyService when a broadcast arrives with the action "action.close"; it ignores any
 * other action.
 */
package com.fensazo.dubtts.product.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.fensazo.dubtts.product.service.NotifyService

class NotificationBroadcast : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action
        // action may be null, and a null action never equals the literal, so a null intent does
        // nothing.
        if (action.equals("action.close")) {
            context?.stopService(Intent(context, NotifyService::class.java))
        }
    }
}
