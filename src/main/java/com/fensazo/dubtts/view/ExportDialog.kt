/*
 * Offers three export actions for one product list entry, forwarding the stored position to the
 * matching ProductModel handler for MP3, MP4 or link copying.
 */
package com.fensazo.dubtts.view

import android.animation.AnimatorSet
import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView

import com.gtdev5.geetolsdk.mylibrary.widget.BaseDialog
import com.fensazo.dubtts.product.model.ProductModel
import com.sc.zlhx.mixing.R

class ExportDialog : BaseDialog {

    /**
     * This index is passed unchanged to each ProductModel handler; the dialog does not check it.
     */
    var position = 0
    var model: ProductModel

    constructor(context: Activity, position: Int, model: ProductModel) : super(context) {
        this.position = position
        this.model = model

    }

    override fun getContentViewId(): Int {
        return R.layout.dialog_export
    }

    override fun init() {
        setCancelable(false)
        // The three export rows leave the dialog open after calling the model, so several exports
        // can be started in one showing; only the cancel text dismisses it.
        findViewById<LinearLayout>(R.id.linear_export_mp3).setOnClickListener {
            model.onclickExportMP3(position)
        }
        findViewById<LinearLayout>(R.id.linear_export_mp4).setOnClickListener {
            model.onclickExportMP4(position)
        }
        findViewById<LinearLayout>(R.id.linear_copy_link).setOnClickListener {
            model.onclickExportLink(position)
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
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
