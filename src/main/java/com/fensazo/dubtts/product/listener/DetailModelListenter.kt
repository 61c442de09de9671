/*
 * Declares the play-click callback that DetailModel implements.
 */
package com.fensazo.dubtts.product.listener

import android.view.View

interface DetailModelListenter {

    fun onclickPlay(view: View)
}
