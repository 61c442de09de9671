/*
 * Callback interface that hands a single string result to its implementer.
 */
package com.fensazo.dubtts.base

interface CallbackListenter {
    fun callback(data:String)
}
