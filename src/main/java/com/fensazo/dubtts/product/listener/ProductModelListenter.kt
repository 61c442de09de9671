/*
 * Declares the export callbacks, each keyed by a list position.
 */
package com.fensazo.dubtts.product.listener

interface ProductModelListenter {

    fun onclickExportMP3(position: Int)

    fun onclickExportMP4(position: Int)

    fun onclickExportLink(position: Int)
}
