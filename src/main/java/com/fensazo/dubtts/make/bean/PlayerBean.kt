/*
 * Serializable resource record. Every descriptive field is a string defaulting to empty, and
 * c_play starts false.
 */
package com.fensazo.dubtts.make.bean

import java.io.Serializable

class PlayerBean : Serializable {
    var resource_name = ""
    var resource_ext = ""
    var resource_img = ""
    var resource_size = ""
    var resource_url = ""
    var resource_type = ""
    var resource_introduce = ""
    var resource_duration = ""
    var c_play = false
}
