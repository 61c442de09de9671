/*
 * Groups string keys in a companion object, each set to its own name in lower case; they are var,
 * so any caller can reassign a key at runtime.
 */
package com.fensazo.dubtts.utils

class AppConfig {
    companion object {
        var SPEAKER = "speaker"
        var SPEAKER_SPEED: String = "speaker_speed"
        var SPEAKER_STR: String = "speaker_str"
        var SPEAKER_PATH: String = "speaker_path"
        var PRODUCT = "product"
        var NEEDMAKE = "needmake"
        var IS_CONFIRM_USER_AGREEMENT = "is_confirm_user_agreement"
        var HEAD_IMG = "head_img"
        var PATH_NOTIF: String = "path_notif"
    }
}
