/*
 * Click callbacks for the personal page, each given the tapped View; MyModel implements all six.
 */
package com.fensazo.dubtts.my.listener

import android.view.View

interface MyModelListenter {
    fun onclickFeed(view: View)
    fun onclickImg(view: View)
    fun onclickJiaocheng(view: View)
    fun onclickKefu(view: View)
    fun onclickSetting(view: View)
    fun onclickVip(view: View)
}
