/*
 * Offers the same three export choices as the product export dialog, but each row forwards the
 * stored position to SampleModel, so that index is what SampleModel's handlers receive.
 */
package com.fensazo.dubtts.view

import android.animation.AnimatorSet
import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView

import com.gtdev5.geetolsdk.mylibrary.widget.BaseDialog
import com.fensazo.dubtts.sample.model.SampleModel
import com.sc.zlhx.mixing.R

class ExportDialogSample : BaseDialog {

    var position = 0
    var model: SampleModel

    constructor(context: Activity, position: Int, model: SampleModel) : super(context) {
        this.position = position
        this.model = model

    }

    override fun getContentViewId(): Int {
        // Reuses the export layout, so the linear_export_mp3, linear_export_mp4, linear_copy_link
        // and tv_cancel ids must stay in it.
        return R.layout.dialog_export
    }

    override fun init() {
        setCancelable(false)
        // No export row dismisses the dialog; it stays up until cancel is pressed, because
        // setCancelable(false) also blocks back and outside taps.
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
