package com.fensazo.dubtts.base

import android.view.View

/**
 * Handlers for the left and right buttons of a title bar.
 */
interface TitleListenter {
    fun onclickLeft(view: View)
    fun onclickRight(view: View)
}
