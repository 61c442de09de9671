/*
 * Serializable music entry; c_play starts false and c_source starts as a fixed label.
 */
package com.fensazo.dubtts.make.bean

import java.io.Serializable

class MusicBean : Serializable {
    var resource_name: String = ""
    var resource_size = ""
    var resource_url = ""
    var c_play = false
    var c_source = "本地音乐"
}
