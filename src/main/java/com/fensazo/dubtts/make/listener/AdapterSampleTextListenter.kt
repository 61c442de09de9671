package com.fensazo.dubtts.make.listener

import android.view.View

/**
 * Clicks of a sample-text row: expand or collapse, select.
 */
interface AdapterSampleTextListenter {
    fun onclickMore(view: View)
    fun onclickSelect(view: View)
}
