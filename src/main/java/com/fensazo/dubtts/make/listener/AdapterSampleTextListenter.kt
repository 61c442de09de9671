/*
 * Row callbacks for taps on the more control and the select control.
 */
package com.fensazo.dubtts.make.listener

import android.view.View

interface AdapterSampleTextListenter {
    fun onclickMore(view: View)
    fun onclickSelect(view: View)
}
