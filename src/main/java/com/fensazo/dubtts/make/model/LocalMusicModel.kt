/*
 * Reads every audio track the MediaStore lists, sorted by display name, into MusicBean rows for
 * the local music list. play_position is kept here for the screen.
 */
package com.fensazo.dubtts.make.model

import android.content.Context
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fensazo.dubtts.make.bean.MusicBean

/**
 * The device's music (MediaStore audio): name, size and file path of each track.
 */
class LocalMusicModel(context: Context) : ViewModel() {
    protected var context: Context = context
    val lidata_music_lis = MutableLiveData<ArrayList<MusicBean>>()
    var play_position = 0

    fun getMusicData() {
        val list = ArrayList<MusicBean>()
        // use closes the cursor once it is read, and a null cursor leaves the list empty.
        context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null,
            MediaStore.Audio.Media.DISPLAY_NAME
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val music = MusicBean()
                music.resource_name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME))
                music.resource_url = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))
                // Bytes divided by 1048576 give megabytes with one decimal, so 5242880 bytes shows
                // as 5.0M. The decimal sign follows the default locale.
                music.resource_size = String.format("%.1fM", cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)) / 1048576.0)
                list.add(music)
            }
        }
        // No music leaves the list unset: the screen reads the playing row of any list it has.
        if (list.isNotEmpty()) lidata_music_lis.value = list
    }
}
