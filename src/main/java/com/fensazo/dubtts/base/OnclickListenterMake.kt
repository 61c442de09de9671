/*
 * Click callbacks for the make screen's playback, sound-effect, local-music, speed, text-sample
 * and hint controls.
 */
package com.fensazo.dubtts.base

import android.view.View

interface OnclickListenterMake {

     /**
     1. 点击播放
     */
    fun onclickPlay(view: View)

     /**
     1. end 切换音效
     */
    fun onclickDubbing(view: View)

     /**
     1. 音效选择
     */
    fun onclickLocalMusic(view: View)

     /**
     1. 语速选择
     */
    fun onclickSpeed(view: View)

    fun onclickTextSample(view: View)

    /**
    1. 提示点击
    */
    fun onclickHint(view: View)
}
