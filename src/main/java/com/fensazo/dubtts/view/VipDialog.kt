/*
 * Prompts the user about VIP access: one button just closes the dialog, and the other closes it
 * and starts openVipActivity.
 */
package com.fensazo.dubtts.view

import android.animation.AnimatorSet
import android.app.Activity
import android.content.Intent
import android.widget.TextView

import com.gtdev5.geetolsdk.mylibrary.widget.BaseDialog
import com.fensazo.dubtts.base.openVipActivity
import com.sc.zlhx.mixing.R

class VipDialog : BaseDialog{

    constructor(context: Activity) : super(context) {

    }
    override fun getContentViewId(): Int {
        return R.layout.dialog_vip
    }

    override fun init() {
        // A transparent background lets the dialog_vip layout supply its own frame.
        window?.setBackgroundDrawableResource(android.R.color.transparent);
        setCancelable(false)
        findViewById<TextView>(R.id.tv_dismiss).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_open).setOnClickListener {
            dismiss()
            // The intent is built from the dialog's context, and the dialog has already been
            // dismissed by the time the activity starts.
            context.startActivity(Intent(context,openVipActivity::class.java))
        }

    }

    override fun setEnterAnim(): AnimatorSet? {
        return null
    }


    override fun setExitAnim(): AnimatorSet? {
        return null
    }

    override fun setWidthScale(): Float {
        return 0.9f
    }

}
