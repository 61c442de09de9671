/*
 * Row callbacks for taps on the row, its play control and its export control.
 */
package com.fensazo.dubtts.make.listener

import android.view.View

interface AdapterSampleListenter {
    fun onclickItem(view: View)
    fun onclickPlay(view: View)
    fun onclickExport(view: View)
}
