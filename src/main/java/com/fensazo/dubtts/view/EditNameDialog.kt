/*
 * Lets the user rename an item: the input starts filled with the current name, and confirm passes
 * the new text to CallbackListenter.onCallback only when it differs from that name and is not
 * empty.
 */
package com.fensazo.dubtts.view

import android.animation.AnimatorSet
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils
import com.gtdev5.geetolsdk.mylibrary.widget.BaseDialog
import com.sc.zlhx.mixing.R

class EditNameDialog : BaseDialog {

    var position = 0
    /**
     * Holds the original name; it prefills the field and is the value the confirm check compares
     * against.
     */
    var name_str = ""

    var listenr: CallbackListenter


    constructor(context: Activity, position: Int, name_str: String, listener: CallbackListenter
    ) : super(context) {
        this.position = position
        this.name_str = name_str
        this.listenr = listener
    }

    override fun getContentViewId(): Int {
        return R.layout.dialog_editname
    }

    override fun init() {
        setCancelable(false)
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })
        val editText = findViewById<EditText>(R.id.et_input)
        editText.setText(name_str)
        findViewById<TextView>(R.id.tv_sure).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The unchanged check runs first, so with an empty original name and empty input
                // the user sees the duplicate toast rather than the empty one; text made only of
                // spaces passes both checks because TextUtils.isEmpty tests length alone.
                if (editText.text.toString() == name_str) {
                    ToastUtils.showToast("重复")
                    return
                }
                if (TextUtils.isEmpty(editText.text.toString())) {
                    ToastUtils.showToast("不能为空")
                    return
                }
                listenr.onCallback(editText.text.toString())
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
        fun onCallback(str: String)
    }
}
