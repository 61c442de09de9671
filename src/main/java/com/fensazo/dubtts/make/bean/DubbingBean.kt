/*
 * Holds the settings for one dubbing job. The constructor arguments are copied into the matching
 * c_ fields. Speed, speaker text and speaker path are read from SharedPrefsManager at
 * construction, so later changes to the stored values don't reach existing objects. Volumes and
 * delays start at fixed string defaults.
 */
package com.fensazo.dubtts.make.bean

import com.gtdev5.geetolsdk.mylibrary.util.SharedPrefsManager
import com.fensazo.dubtts.utils.AppConfig

class DubbingBean(
    name: String,
    tex: String,
    c_play: Boolean,
    path: String,
    c_speaker: String,
    c_hot: Boolean,
    c_speakertex: String
) {
    var c_name: String
    var c_tex: String
    var c_hot: Boolean
    var c_play: Boolean
    var c_path: String
    var c_speaker: String
    var c_speaker_str = ""
    var c_speakertex: String
    var c_speaker_path = ""
    var c_background_music_name = ""
    var c_background_music_path = ""//背景音乐路径
    var c_anchor_volume: String
    var c_bacgroup_volume: String
    var c_tex_delay: String
    var speed = ""
    var uid = ""
    var c_back_delay: String

    var music_source = ""
    var music_url = ""

    init {
        // Falls back to "1" when no speed has been saved.
        speed = SharedPrefsManager.getInstance().getString(AppConfig.SPEAKER_SPEED, "1")
        c_speaker_str = SharedPrefsManager.getInstance().getString(AppConfig.SPEAKER_STR, "")
        // Every new instance starts with this fixed background-music name, whatever was used
        // before.
        c_background_music_name = "背景音乐"
        c_speaker_path = SharedPrefsManager.getInstance().getString(AppConfig.SPEAKER_PATH, "")
        uid = ""
        c_name = name
        c_tex = tex
        this.c_hot = c_hot
        this.c_play = c_play
        c_path = path
        this.c_speaker = c_speaker
        this.c_speakertex = c_speakertex
        // Volumes and delays are stored as strings: anchor "10", background "6", and "5" for both
        // delays.
        c_anchor_volume = "10"
        c_bacgroup_volume = "6"
        c_tex_delay = "5"
        c_back_delay = "5"
    }
}
