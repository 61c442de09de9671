/*
 * Shows a non-cancelable confirmation dialog whose confirm button calls
 * CallbackListenter.onCallback and then closes, while the cancel button only closes it.
 */
package com.fensazo.dubtts.view

import android.animation.AnimatorSet
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.gtdev5.geetolsdk.mylibrary.widget.BaseDialog
import com.sc.zlhx.mixing.R

class CleanDialog : BaseDialog {
    /**
     * Receives the confirm event; it is required at construction and is the only way the caller
     * learns that the user agreed.
     */
    var listenr: CallbackListenter

    constructor(context: Activity, listener: CallbackListenter) : super(context) {
        this.listenr = listener
    }

    override fun getContentViewId(): Int {
        return R.layout.dialog_clean
    }

    override fun init() {
        // Back key and outside touches do not close the dialog, so only the two buttons end it.
        setCancelable(false)
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })
        val editText = findViewById<EditText>(R.id.et_input)
        findViewById<TextView>(R.id.tv_sure).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listenr.onCallback()
                dismiss()
            }
        })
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

    open interface CallbackListenter {
        fun onCallback()
    }
}
