/*
 * Serializable sample text whose two flags SampleTextAdapter flips in place.
 */
package com.fensazo.dubtts.make.bean

import java.io.Serializable

class SampleTextBean : Serializable {
    var resource_name = ""
    var resource_introduce = ""
    var c_isselect = false
    var c_ismore = false
}
