/*
 * Click callbacks for the login screen, each given the tapped View; LoginModel implements all
 * five.
 */
package com.fensazo.dubtts.my.listener

import android.view.View

interface LoginModelListenter {
    fun onclickBack(view: View)
    fun onclickLogin(view: View)
    fun onclickYhxy(view: View)
    fun onclickYszc(view: View)
    fun onclickYzm(view: View)
}
