/*
 * Shows a one-button notice from dialog_hint that closes only when the sure text is pressed.
 */
package com.fensazo.dubtts.view

import android.animation.AnimatorSet
import android.app.Activity
import android.widget.TextView

import com.gtdev5.geetolsdk.mylibrary.widget.BaseDialog
import com.sc.zlhx.mixing.R

class HintDialog : BaseDialog{




    constructor(context: Activity) : super(context) {


    }
    override fun getContentViewId(): Int {
        return R.layout.dialog_hint
    }

    override fun init() {
        // A transparent window background lets the layout's own shapes show without the default
        // dialog frame.
        window?.setBackgroundDrawableResource(android.R.color.transparent);
        // Back and outside taps are ignored, leaving the sure text as the only way out.
        setCancelable(false)
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            dismiss()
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
