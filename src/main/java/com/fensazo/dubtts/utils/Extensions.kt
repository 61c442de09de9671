/*
 * Helpers for starting activities with typed extras and for building media file paths in one
 * external folder. withArguments picks the matching putExtra overload for each value; the plain
 * function and the reified startActivity both go through it. The three path helpers share ttsPath,
 * which creates the folder on first use.
 */
package com.fensazo.dubtts.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import java.io.File
import java.io.Serializable

/**
 * Puts each pair into the intent's extras, by the value's type.
 */
@JvmName("putArguments")
fun Intent.withArguments(vararg params: Pair<String, Any?>): Intent {
    for ((key, value) in params) {
        when (value) {
            // A null still needs a typed overload; the cast stores a null extra under the key.
            null -> putExtra(key, null as Serializable?)
            is String -> putExtra(key, value)
            is Int -> putExtra(key, value)
            is Long -> putExtra(key, value)
            is Float -> putExtra(key, value)
            is Boolean -> putExtra(key, value)
            is Bundle -> putExtra(key, value)
            is Parcelable -> putExtra(key, value)
            is Serializable -> putExtra(key, value)
            else -> putExtra(key, value.toString())
        }
    }
    // Returns the same intent, so calls can chain.
    return this
}

fun withArguments(intent: Intent, vararg params: Pair<String, Any?>): Intent =
    intent.withArguments(*params)

inline fun <reified T : Any> Context.startActivity(vararg params: Pair<String, Any?>) {
    // T is reified so its class is known at runtime, e.g. startActivity<AboutUsActivity>("version"
    // to "1.0").
    startActivity(Intent(this, T::class.java).withArguments(*params))
}

/** A new file path named [name] in the external tts/dubts_16000 folder, with the given ending. */
private fun ttsPath(name: String, ending: String): String {
    val dir = File(Environment.getExternalStorageDirectory().absolutePath + File.separator + "tts/dubts_16000")
    // The path is returned whether or not mkdirs succeeds.
    if (!dir.exists()) dir.mkdirs()
    // Name "a" with ".mp3" gives <external root>/tts/dubts_16000/a.mp3; an existing file of that
    // name is not checked for.
    return File(dir, name + ending).absolutePath
}

fun getMusicPath(name: String): String = ttsPath(name, ".mp3")

fun getImgPath(name: String): String = ttsPath(name, ".jpg")

fun getMP4Path(name: String): String = ttsPath(name, ".mp4")
