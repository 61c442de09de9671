/*
 * Serializable tab entry with a name, a value and a selection flag.
 */
package com.fensazo.dubtts.make.bean

import java.io.Serializable

class DubbingTabBean : Serializable {
    var name = ""
    var value = ""
    var c_select = false
}
