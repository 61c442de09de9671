/*
 * Holds one product record: its text, narrator, audio, music and image fields, all stored as
 * strings, plus three boolean flags.
 */
package com.fensazo.dubtts.product.bean

import com.fensazo.dubtts.utils.DubTtsUtils
import java.io.Serializable

class ProductBean : Serializable {

    var uuid: String = ""
    var narrators: String = ""
    var music_name: String = ""
    var music_url: String = ""
    var speed: String = ""
    var text: String = ""
    var mp3_url: String = ""
    var voice_sound: String = ""
    var music_sound: String = ""
    var play_delay: String = ""
    var music_duration: String = ""
    var img_url: String = ""
    var opus_name: String = ""
    var music_source: String = ""
    var narrators1: String = ""
    /**
     * The three c_ flags start false and are set only by outside code.
     */
    var c_select: Boolean = false
    var c_open: Boolean = false
    var c_play: Boolean = false

    /**
     * Maps the narrators value to a display name through the DubTtsUtils instance; the result may
     * be null.
     */
    fun getnarratorsName(): String? {
        return DubTtsUtils.get().getnarratorsName(narrators)
    }
}
