/*
 * Shows the shared dialog_export layout for a single file path and calls ExportUtils directly
 * instead of going through a model: MP3 export uses the path, MP4 export also passes tex, and the
 * link row copies the path to the clipboard.
 */
package com.fensazo.dubtts.view

import android.animation.AnimatorSet
import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView

import com.gtdev5.geetolsdk.mylibrary.widget.BaseDialog
import com.fensazo.dubtts.utils.DubTtsUtils
import com.fensazo.dubtts.utils.ExportUtils
import com.sc.zlhx.mixing.R

class ExportDialogDetaail : BaseDialog {

    var context: Activity
    var path="";
    /**
     * Passed only to the MP4 export, alongside the path.
     */
    var tex=""

    constructor(context: Activity,path:String,tex:String) : super(context) {
        this.context = context;
        this.path = path;
        this.tex = tex;
    }

    override fun getContentViewId(): Int {
        return R.layout.dialog_export
    }

    override fun init() {
        setCancelable(false)
        findViewById<LinearLayout>(R.id.linear_export_mp3).setOnClickListener {
            ExportUtils.get().exportMP3(context, path)
        }
        findViewById<LinearLayout>(R.id.linear_export_mp4).setOnClickListener {
            ExportUtils.get().exportMP4(context, path,tex)
        }
        findViewById<LinearLayout>(R.id.linear_copy_link).setOnClickListener {
            // The clipboard text is the path itself, and the third argument is the message handed
            // to DubTtsUtils along with it.
            DubTtsUtils.get().setPrimaryClip(context, path, "已复制链接")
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
