package com.fensazo.dubtts.make.listener

import android.view.View

/**
 * Clicks of a sample row: open, play, export.
 */
interface AdapterSampleListenter {
    fun onclickItem(view: View)
    fun onclickPlay(view: View)
    fun onclickExport(view: View)
}
