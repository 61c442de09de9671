package com.fensazo.dubtts.make.listener

import android.view.View

/**
 * Clicks of a list row with a play control (speakers, music, VIP plans).
 */
interface AdapterDubbingListenter {
    fun onclickItem(view: View)
    fun onclickPlay(view: View)
}
