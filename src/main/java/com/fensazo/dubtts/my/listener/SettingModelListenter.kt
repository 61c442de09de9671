/*
 * Six click callbacks for the settings screen, each receiving the tapped View.
 */
package com.fensazo.dubtts.my.listener

import android.view.View

interface SettingModelListenter {
    fun onclickAbout(view: View)
    fun onclickLogout(view: View)
    fun onclickPrivacy(view: View)
    fun onclickQuit(view: View)
    fun onclickUserAgreement(view: View)
    fun onclickVersionUpdating(view: View)
}
