/*
 * Callbacks for one list row: a tap on the row and a tap on its play area.
 */
package com.fensazo.dubtts.make.listener

import android.view.View

interface AdapterDubbingListenter {
    fun onclickItem(view: View)
    fun onclickPlay(view: View)
}
