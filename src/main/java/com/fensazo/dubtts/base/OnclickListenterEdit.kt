package com.fensazo.dubtts.base

import android.view.View

/**
 * Click handlers for the edit screen; each one receives the tapped view.
 */
interface OnclickListenterEdit {
    /**
     1. 点击播放
     */
    fun onclickPlay(view: View)

    /**
     1. end 音效延长
     */
    fun onTexAdd(view: View)

    /**
     1. end 音效缩短
     */
    fun onTexSub(view: View)

    /**
     1. end 音效延长
     */
    fun onBackAdd(view: View)

    /**
     1. end 音效缩短
     */
    fun onBackSub(view: View)

    /**
     1. 生成
     */
    fun onComposition(view: View)
}
